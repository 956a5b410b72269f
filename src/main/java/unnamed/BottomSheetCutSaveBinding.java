/*
 * Inflates the cut-save layout with no parent and keeps direct references to its preview, three
 * buttons and native ad slot. A caller gets an instance only through inflate, which builds the
 * root, and each child is then looked up once by id.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.R;
import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.commons.adsconfig.views.NativeAdPlaceholderView;

/** View binding of layout bottom_sheet_cut_save: the save choices under the result. */
public final class BottomSheetCutSaveBinding {
    public final View root;
    public final ImageView previewIfv;
    public final View btnSaveImage;
    public final View btnRemoveAd;
    public final View btnClose;
    public final NativeAdPlaceholderView nativeAdView;

    private BottomSheetCutSaveBinding(View root) {
        this.root = root;
        // findViewById gives null for an id the layout lacks, and none of these fields is checked.
        previewIfv = root.findViewById(R.id.previewIfv);
        btnSaveImage = root.findViewById(R.id.btnSaveImage);
        btnRemoveAd = root.findViewById(R.id.btnRemoveAd);
        btnClose = root.findViewById(R.id.btnClose);
        nativeAdView = root.findViewById(R.id.nativeAdView);
    }

    public static BottomSheetCutSaveBinding inflate(LayoutInflater inflater) {
        // A null parent with attachToRoot false leaves the root detached; the caller must attach
        // it.
        return new BottomSheetCutSaveBinding(inflater.inflate(R.layout.bottom_sheet_cut_save, null, false));
    }
}
