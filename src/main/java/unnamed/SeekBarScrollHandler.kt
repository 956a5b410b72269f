/*
 * Receives scroll events for a BiDirectionalSeekBar. onScrollStarted sets isScrolling and animates
 * the indicator; onScrollChanged passes positions on only once that flag is set.
 */
package unnamed

import android.widget.HorizontalScrollView
import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.helpers.biDirection.BiDirectionalSeekBar

/** Turns a seek bar's user scrolling into values; while the user scrolls the indicator is enlarged. */
class SeekBarScrollHandler(
    @JvmField val seekBar: BiDirectionalSeekBar,
    @JvmField val scrollView: HorizontalScrollView?,
) : ScrollStopListener {
    @JvmField
    var isScrolling = false

    override fun onScrollStarted() {
        isScrolling = true
        seekBar.indicatorView?.animate()?.scaleX(1.5f)?.scaleY(1.2f)?.setDuration(150L)?.start()
    }

    override fun onScrollChanged(scrollX: Int) {
        // Positions that arrive before the first onScrollStarted are dropped.
        if (isScrolling) {
            seekBar.onScrolled(scrollX)
        }
    }
}
