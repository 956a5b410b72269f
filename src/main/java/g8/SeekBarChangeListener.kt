/*
 * Every progress change, whether from the user or from code, re-clips the page's after image
 * through the same split the runnable uses. A null binding, once the page's view is gone, makes
 * the change a no-op, and the start and end of tracking need nothing.
 */
package g8

import android.widget.SeekBar
import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.ui.fragments.splash.onBoard.FragmentOnBoardScreenThree
import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.ui.fragments.splash.onBoard.FragmentOnBoardScreenTwo

/** Dragging the before/after slider of onboarding page three (kind 0) or two (kind 1) moves the split. */
class SeekBarChangeListener(private val page: Any, private val kind: Int) : SeekBar.OnSeekBarChangeListener {
    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        val after = when (kind) {
            0 -> (page as FragmentOnBoardScreenThree).binding?.imAfter
            else -> (page as FragmentOnBoardScreenTwo).binding?.imAfter
        } ?: return
        SeekBarRunnable.split(after, seekBar)
    }

    override fun onStartTrackingTouch(seekBar: SeekBar) {
    }

    override fun onStopTrackingTouch(seekBar: SeekBar) {
    }
}
