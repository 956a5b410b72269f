/*
 * Puts an R.styleable array under a static name so a view's XML attributes can be read by the
 * listed indices; the class cannot be instantiated.
 */
package unnamed;

import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.R;

/** The styleable attribute sets of the app's custom views. */
public final class StyleableAttrs {
    /** Index 0 autoStart (boolean), index 1 shimmerType (int). */
    public static final int[] NATIVE_AD_PLACEHOLDER_VIEW = R.styleable.NativeAdPlaceholderView;

    private StyleableAttrs() {
    }
}
