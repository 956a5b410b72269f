/*
 * Horizontal scroll view that forwards scroll events to an optional listener. A touch down reports
 * the start of a scroll. A lift or cancel records the position and schedules a check 100 ms later,
 * which shares lastScrollX with this view to find out whether scrolling has ended.
 */
package unnamed

import android.annotation.SuppressLint
import android.content.Context
import android.view.MotionEvent
import android.widget.HorizontalScrollView

/**
 * A HorizontalScrollView that reports its scrolling to [scrollStopListener] and, once the finger
 * lifts, checks every 100 ms (DelayedCheckRunnable kind 1) whether it has stopped.
 */
class ObservableScrollView(context: Context) : HorizontalScrollView(context) {
    /**
     * The scroll position at the last finger lift. It is public so the delayed check can read it.
     */
    @JvmField
    var lastScrollX = 0

    @JvmField
    var scrollStopListener: ScrollStopListener? = null

    @JvmField
    val scrollCheckRunnable = DelayedCheckRunnable(this, 1)

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        scrollStopListener?.onScrollChanged(l)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> scrollStopListener?.onScrollStarted()
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                lastScrollX = scrollX
                // Removing the pending check first keeps only one in the queue. Repeated lifts
                // restart the 100 ms wait instead of stacking checks.
                removeCallbacks(scrollCheckRunnable)
                postDelayed(scrollCheckRunnable, 100L)
            }
        }
        // The parent still handles every event, so ordinary scrolling and flinging keep working.
        return super.onTouchEvent(ev)
    }
}
