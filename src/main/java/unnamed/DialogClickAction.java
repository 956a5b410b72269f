/*
 * Closes its dialog on every click, whatever the kind value, and runs nothing else.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

/** A dialog button that closes the dialog (kind 3: cancel). */
public final class DialogClickAction implements View.OnClickListener {
    public final Dialog dialog;
    public final int kind;

    public DialogClickAction(Dialog dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
