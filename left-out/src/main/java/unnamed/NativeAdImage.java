/*
 * Native ad image backed only by a URI. It reports that URI and a fixed scale of 1, and it returns
 * null for the drawable.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.google.android.gms.ads.formats.NativeAd;

public final class NativeAdImage extends NativeAd.Image {

    public final double scale;

    public final Uri uri;

    public NativeAdImage(Uri uri) {
        this.uri = uri;
        this.scale = 1;
    }

    @Override
    public final Drawable getDrawable() {
        return null;
    }

    @Override
    public final double getScale() {
        return scale;
    }

    @Override
    public final Uri getUri() {
        return uri;
    }
}
