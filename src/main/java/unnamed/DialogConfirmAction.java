/*
 * Turns a dialog button click into a dismiss followed by a caller-supplied no-argument action.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

/** A dialog button that closes the dialog, then runs its action (kind 3: confirm). */
public final class DialogConfirmAction implements View.OnClickListener {
    public final int kind;
    public final NoArgAction action;
    public final Dialog dialog;

    public DialogConfirmAction(int kind, NoArgAction action, Dialog dialog) {
        this.kind = kind;
        this.action = action;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // The dialog is dismissed before the action runs, so it is closed even if the action
        // throws.
        dialog.dismiss();
        action.invoke();
    }
}
