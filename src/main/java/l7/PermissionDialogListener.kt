/*
 * Dialog button listener that opens this app's own details page in the system settings, where
 * permissions can be changed by hand.
 */
package l7

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.fragment.app.Fragment

/** The "Setting" button of the permission dialog: opens the app's page in the system settings. */
class PermissionDialogListener(private val fragment: Fragment, private val kind: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        // requireContext throws if the fragment is not attached when the button is clicked.
        val context = fragment.requireContext()
        fragment.startActivity(
            Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.packageName, null)),
        )
    }
}
