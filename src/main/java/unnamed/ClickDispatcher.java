/*
 * Sends a click on a TextCraft view either to TextCraft's static deferred-click handler or to the
 * listener the TextCraft holds, with kind deciding which.
 */
package unnamed;

import android.view.View;

import com.belberen.textcraft.TextCraft;

/** TextCraft's click forwarding: kind 0 runs the deferred click, kind 1 the stored listener. */
public final class ClickDispatcher implements View.OnClickListener {
    public final TextCraft craft;
    public final int kind;

    public ClickDispatcher(TextCraft craft, int kind) {
        this.craft = craft;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 0) {
            TextCraft.onDeferredClick(craft, view);
        } else if (craft.clickListener != null) {
            craft.clickListener.onClick(view);
        }
    }
}
