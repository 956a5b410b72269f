/*
 * Dialog click listener whose only effect is closing the dialog it belongs to.
 */
package l7

import android.content.DialogInterface

/** The "Cancel" button of the permission dialog. */
class DialogCancelListener(private val kind: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }
}
