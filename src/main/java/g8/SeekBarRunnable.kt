/*
 * Posted as a Runnable so that split runs once the after image has been measured and has a width.
 * kind picks the binding cast, and any kind other than 0 or 1 does nothing. The static split is
 * shared with SeekBarChangeListener.
 */
package g8

import android.graphics.Rect
import android.widget.ImageView
import android.widget.SeekBar
import unnamed.FragmentOnBoardScreenThreeBinding
import unnamed.FragmentOnBoardScreenTwoBinding

/**
 * The before/after slider of onboarding pages two (kind 1) and three (kind 0): once the "after" image is laid
 * out, it shows up to the seek bar's start position over the "before" image.
 */
class SeekBarRunnable(private val binding: Any, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            0 -> (binding as FragmentOnBoardScreenThreeBinding).let { split(it.imAfter, it.vsSeekBar) }
            1 -> (binding as FragmentOnBoardScreenTwoBinding).let { split(it.imAfter, it.vsSeekBar) }
        }
    }

    companion object {
        /** Shows the left part of [after] up to the position of [seekBar]; the "before" image shows beside it. */
        @JvmStatic
        fun split(after: ImageView, seekBar: SeekBar) {
            // Multiplying before dividing keeps integer precision: width 1000, progress 30 and max
            // 100 give 300 px shown. A max of 0 is raised to 1, which avoids division by zero.
            val width = after.width * seekBar.progress / seekBar.max.coerceAtLeast(1)
            after.clipBounds = Rect(0, 0, width, after.height)
        }
    }
}
