/*
 * Acts as a composable lambda, a Function2 over Composer and change flags, that for kind 1 draws
 * the slider comparison of the two stored bitmaps.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.ImageBitmap;

import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.ui.fragments.result.SliderComparisonWithLabelsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** The result screen's composable content: kind 1 is the before/after slider of the two images. */
public final class ComparisonContent implements Function2<Composer, Integer, Unit> {
    public final ImageBitmap original;
    public final ImageBitmap enhanced;
    public final int kind;

    /**
     * The trailing byte only makes this constructor signature distinct, and it is not stored.
     */
    public ComparisonContent(ImageBitmap original, ImageBitmap enhanced, int kind, byte unused) {
        this.original = original;
        this.enhanced = enhanced;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Composer composer, Integer changed) {
        // Any other kind draws nothing, and the composer and changed flags are never passed on.
        if (kind == 1) {
            SliderComparisonWithLabelsKt.SliderComparisonWithLabels(original, enhanced);
        }
        return Unit.INSTANCE;
    }
}
