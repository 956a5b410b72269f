/*
 * Lets any thread show the out-of-memory dialog by running it through runOnUiThread. On the UI
 * thread the call runs at once; from other threads it is posted.
 */
package unnamed

import android.app.Activity
import androidx.camera.extensions.internal.sessionprocessor.ViewHelpers

/** The dialog shown when an image is too large for the memory left (ViewHelpers.showOutOfMemoryDialog), from any thread. */
object MemoryDialogs {
    @JvmStatic
    fun showOutOfMemory(activity: Activity) {
        activity.runOnUiThread { ViewHelpers.showOutOfMemoryDialog(activity) }
    }
}
