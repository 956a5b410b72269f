/*
 * Re-exports the ReadMoreTextView attribute array as a Java constant; the private constructor
 * keeps the holder from being instantiated.
 */
package styleables;

import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.R;

/** Attribute arrays of the app's custom views (res/values/attrs_rest.xml). */
public final class Styleables {
    /** colorClickableText, showTrimExpandedText, trimCollapsedText, trimExpandedText, trimLength, trimLines, trimMode. */
    public static final int[] readMoreTextView = R.styleable.ReadMoreTextView;

    private Styleables() {
    }
}
