/*
 * Builds a scrollable ruler of 2 × RANGE + 1 ticks inside a scroll view, with a fixed centre line
 * over it. The ruler is padded by half the view width on each side, so tick i sits under the line
 * when scrollX is i × step. onScrolled maps a scrollX back to a value and notifies
 * onValueChangeListener, and targetScrollX gives the reverse mapping used to place the ruler.
 */
package com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.helpers.biDirection

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.R
import unnamed.ObservableScrollView
import unnamed.SeekBarScrollHandler

/**
 * A ruler that scrolls under a fixed centre indicator: the tick under the indicator is the value,
 * from -[RANGE] to +[RANGE] with 0 in the middle. When the user stops scrolling it snaps to the
 * nearest tick.
 */
class BiDirectionalSeekBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {
    var onValueChangeListener: ((Int) -> Unit)? = null

    @JvmField
    var indicatorView: View? = null

    var value = 0
        private set

    /**
     * The pixel gap between ticks is 8 dp, truncated to an integer. At density 2 that is 16 px, so
     * value 0 needs scrollX 1600 and the full scroll range is 3200 px.
     */
    private val step = (8 * resources.displayMetrics.density).toInt()
    private val scrollView = ObservableScrollView(context)
    private val ruler = Ruler(context)

    init {
        scrollView.isHorizontalScrollBarEnabled = false
        scrollView.overScrollMode = OVER_SCROLL_NEVER
        scrollView.addView(ruler, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT))
        scrollView.scrollStopListener = SeekBarScrollHandler(this, scrollView)
        addView(scrollView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        val indicator = View(context)
        indicator.setBackgroundColor(ContextCompat.getColor(context, R.color.colorSecondary))
        addView(indicator, LayoutParams((3 * resources.displayMetrics.density).toInt(), LayoutParams.MATCH_PARENT, Gravity.CENTER))
        indicatorView = indicator
    }

    /** The scroll position that puts the current value's tick under the indicator. */
    fun targetScrollX(): Int = (value + RANGE) * step

    /** The ruler moved to [scrollX]: the tick nearest the indicator becomes the value. */
    fun onScrolled(scrollX: Int) {
        // Rounds to the nearest tick and clamps to the range. With step 16, scrollX 1610 gives
        // round(100.625) = 101, which is value 1. The listener fires only when the value actually
        // changes.
        val newValue = (Math.round(scrollX / step.toFloat()) - RANGE).coerceIn(-RANGE, RANGE)
        if (newValue != value) {
            value = newValue
            onValueChangeListener?.invoke(value)
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Half the width on each side lets both tick 0 and tick 2 × RANGE reach the centre line at
        // the two ends of the scroll.
        ruler.sidePadding = w / 2
        ruler.requestLayout()
        // Posted so it runs after the current size change is handled, putting the current value's
        // tick back under the line on the resized ruler.
        post { scrollView.scrollTo(targetScrollX(), 0) }
    }

    private inner class Ruler(context: Context) : View(context) {
        var sidePadding = 0
        private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = ContextCompat.getColor(context, R.color.white)
            strokeWidth = resources.displayMetrics.density
        }

        override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
            setMeasuredDimension(2 * RANGE * step + 2 * sidePadding, MeasureSpec.getSize(heightMeasureSpec))
        }

        override fun onDraw(canvas: Canvas) {
            for (i in 0..2 * RANGE) {
                val x = (sidePadding + i * step).toFloat()
                // Every tenth tick is drawn longer, including the tick at i = 100, which is value
                // 0.
                val inset = if (i % 10 == 0) height / 6f else height / 3f
                canvas.drawLine(x, inset, x, height - inset, paint)
            }
        }
    }

    companion object {
        const val RANGE = 100
    }
}
