/*
 * Throttles clicks by the time since the last accepted click, measured on the monotonic
 * elapsedRealtime clock.
 */
package unnamed

import android.os.SystemClock
import android.view.View

/** The app's click helper: runs [action] on a click unless the last handled click was less than [interval] ms ago. */
class DebouncedClickListener(private val interval: Long, private val action: NoArgAction) : View.OnClickListener {
    private var lastClick = 0L

    override fun onClick(v: View?) {
        val now = SystemClock.elapsedRealtime()
        // The first click always passes because lastClick starts at 0. With an interval of 500,
        // clicks at 1000 and 1300 ms run the action once.
        if (lastClick != 0L && now - lastClick < interval) return
        lastClick = now
        action.invoke()
    }
}
