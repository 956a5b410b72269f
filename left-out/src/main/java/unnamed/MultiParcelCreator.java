/*
 * One Parcelable.Creator serving several parcelable types, chosen by the id fixed at construction.
 * Id 0 gives ActivityResult, 1 AspectRatio, 2 CropRequest, 3 CroppyTheme, 4 IntentSenderRequest, 5
 * ParcelImpl, 6 WrappedParcelable, and any other id PrewarmRequest. createFromParcel and newArray
 * switch on the same id, so each instance reads and allocates one type only.
 */
package unnamed;

import android.content.Intent;
import android.content.IntentSender;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.IntentSenderRequest;
import androidx.versionedparcelable.ParcelImpl;

import com.ai.crop.pojo.CropRequest;
import com.ai.crop.pojo.CroppyTheme;
import com.facebook.ads.internal.util.parcelable.WrappedParcelable;
import com.google.android.play.core.hsdp.protocol.PrewarmRequest;
import com.yalantis.ucrop.model.AspectRatio;

public final class MultiParcelCreator implements Parcelable.Creator {

    public final int id;

    public MultiParcelCreator(int id) {
        this.id = id;
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        switch (id) {
            case 0:
                int resultCode = parcel.readInt();
                // A leading int works as a presence flag: 0 means the Intent was written as null,
                // and any other value means Intent data follows.
                Intent data = parcel.readInt() == 0 ? null : Intent.CREATOR.createFromParcel(parcel);
                return new ActivityResult(resultCode, data);
            case 1:
                return new AspectRatio(parcel);
            case 2:
                // Reads must follow the writer's order: the source Uri first, then the theme's
                // fields, read inline through CroppyTheme.CREATOR.
                Uri sourceUri = (Uri) parcel.readParcelable(CropRequest.class.getClassLoader());
                CroppyTheme croppyTheme = CroppyTheme.CREATOR.createFromParcel(parcel);
                return new CropRequest(sourceUri, croppyTheme);
            case 3:
                int themeId = parcel.readInt();
                return new CroppyTheme(themeId);
            case 4:
                Parcelable parcelable = parcel.readParcelable(IntentSender.class.getClassLoader());
                IntentSender intentSender = (IntentSender) parcelable;
                // Java evaluates the arguments left to right, so the Intent is read before the two
                // ints; reordering them would misread the parcel.
                return new IntentSenderRequest(
                        intentSender,
                        (Intent) parcel.readParcelable(Intent.class.getClassLoader()),
                        parcel.readInt(),
                        parcel.readInt());
            case 5:
                return new ParcelImpl(parcel);
            case 6:
                return new WrappedParcelable(parcel);
            // Any id outside 0 to 6 falls through to PrewarmRequest, so newArray must keep the
            // same mapping for its default case.
            default:
                return new PrewarmRequest(parcel);
        }
    }

    @Override
    public final Object[] newArray(int size) {
        switch (id) {
            case 0: return new androidx.activity.result.ActivityResult[size];
            case 1: return new AspectRatio[size];
            case 2: return new CropRequest[size];
            case 3: return new CroppyTheme[size];
            case 4: return new IntentSenderRequest[size];
            case 5: return new ParcelImpl[size];
            case 6: return new WrappedParcelable[size];
            default: return new PrewarmRequest[size];
        }
    }

}
