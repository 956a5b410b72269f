/*
 * A tap on a kind 2 span flips the owning view's expanded flag and has it re-apply its text; every
 * kind still draws in the view's clickable color.
 */
package spans;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.commons.utils.ReadMoreTextView;

/** The read more / read less label of a ReadMoreTextView (kind 2): a tap switches between trimmed and full text. */
public final class ReadMoreSpan extends ClickableSpan {
    private final ReadMoreTextView view;
    private final int kind;

    public ReadMoreSpan(ReadMoreTextView view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public void onClick(View widget) {
        if (kind != 2) return;
        // The flag is flipped before applyText so that call sees the new state.
        view.expanded = !view.expanded;
        view.applyText();
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setColor(view.colorClickableText);
    }
}
