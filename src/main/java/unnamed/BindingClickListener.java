/*
 * Adapts Android's click callback to the no-argument ClickHandler.onClick, so one handler can
 * serve the views it is set on.
 */
package unnamed;

import android.view.View;

/** The click listener a binding sets on its views: hands each click to the binding. */
public final class BindingClickListener implements View.OnClickListener {
    private final ClickHandler handler;
    public final int sourceId;

    public BindingClickListener(ClickHandler handler, int sourceId) {
        this.handler = handler;
        this.sourceId = sourceId;
    }

    @Override
    public void onClick(View view) {
        // The clicked View is dropped, so the handler cannot tell which of its views was clicked.
        handler.onClick();
    }
}
