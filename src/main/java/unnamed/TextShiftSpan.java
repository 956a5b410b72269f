/*
 * Span that changes the text paint identically in the draw and measure passes, so layout and
 * rendering agree. Kind 0 moves the baseline by amount times the font ascent, and any other kind
 * adds amount to the horizontal skew.
 */
package unnamed;

import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

public final class TextShiftSpan extends MetricAffectingSpan
{
    public final float amount;
    public final int kind;

    public TextShiftSpan(float amount, int kind)
    {
        this.kind = kind;
        this.amount = amount;
    }

    @Override
    public void updateDrawState(TextPaint tp)
    {
        switch (kind)
        {
            case (0):
                // ascent() is negative, so a positive amount raises the text. For example, ascent
                // -20 with amount 0.5 gives ceil(-10) = -10 pixels.
                tp.baselineShift += (int) (float) Math.ceil(tp.ascent() * amount);
                break;
            default:
                tp.setTextSkewX(tp.getTextSkewX() + amount);
                break;
        }
    }

    @Override
    public void updateMeasureState(TextPaint p)
    {
        switch (kind)
        {
            case (0):
                // Must stay the same as updateDrawState, or measured and drawn positions would
                // disagree.
                p.baselineShift += (int) (float) Math.ceil(p.ascent() * amount);
                break;
            default:
                p.setTextSkewX(p.getTextSkewX() + amount);
                break;
        }
    }
}
