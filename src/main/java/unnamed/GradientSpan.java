/*
 * Tints the text under the span by putting the shader on the paint each time the draw state is
 * updated. As an UpdateAppearance span it changes how the text looks, not its layout, and one
 * shader object serves every draw.
 */
package unnamed;

import android.graphics.Shader;
import android.text.TextPaint;
import android.text.style.CharacterStyle;
import android.text.style.UpdateAppearance;

/** Paints the text it covers with a shader (a colour gradient). */
public final class GradientSpan extends CharacterStyle implements UpdateAppearance {
    public final Shader shader;

    public GradientSpan(Shader shader) {
        this.shader = shader;
    }

    @Override
    public void updateDrawState(TextPaint paint) {
        paint.setShader(shader);
    }
}
