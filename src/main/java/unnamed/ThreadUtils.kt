/*
 * runOnUiThread runs action at once when already on the UI thread and otherwise queues it.
 */
package unnamed

import android.app.Activity

/** Runs work on the main thread. */
object ThreadUtils {
    @JvmStatic
    fun runOnMainThread(action: () -> Unit, activity: Activity) {
        activity.runOnUiThread { action() }
    }
}
