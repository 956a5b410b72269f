/*
 * Bundles an action number, a receiver and an argument into a Runnable. When run, it checks that
 * the activity or fragment is still usable before acting. Any actionId other than 2 or 3 falls
 * through the when and does nothing.
 */
package unnamed

import android.app.Activity
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

/**
 * Runs the deferred action selected by [actionId] on [receiver] with [argument], only while the
 * screen is still there: 2 shows the toast [argument] over a live activity, 3 runs [argument] if
 * the fragment is still added.
 */
class GuardedUiRunnable(
    @JvmField val actionId: Int,
    @JvmField val receiver: Any?,
    @JvmField val argument: Any?
) : Runnable {

    /**
     * Each case casts receiver and argument to the types it expects, so a mismatched pair throws
     * ClassCastException. Only the app's cases are kept here; the full class, DispatchRunnable3,
     * stays in left-out/.
     */
    override fun run() {
        when (actionId) {
            2 -> {
                // Case 2 needs a FragmentActivity receiver. The String? cast lets a null argument
                // through to makeText, and the toast is skipped once the activity is finishing or
                // destroyed.
                val activity: Activity = receiver as FragmentActivity
                val text = argument as String?
                if (!activity.isFinishing && !activity.isDestroyed) {
                    Toast.makeText(activity, text, Toast.LENGTH_SHORT).show()
                }
            }
            3 -> {
                // Case 3 needs a Fragment receiver and a NoArgAction argument; whatever the
                // callback returns is discarded.
                val fragment = receiver as Fragment
                val callback = argument as NoArgAction
                // The callback is dropped if the fragment is no longer added.
                if (fragment.isAdded) {
                    callback.invoke()
                }
            }
        }
    }
}
