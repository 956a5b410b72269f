/*
 * Page-change callback that copies the pager's position and its scroll state into two fields of
 * FragmentOnBoard.
 */
package p5

import androidx.viewpager2.widget.ViewPager2
import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.ui.fragments.splash.onBoard.FragmentOnBoard

/** Onboarding's pager (kind 3): keeps the shown page, and locks Next while a page is still moving. */
class OnBoardPageListener(private val onBoard: FragmentOnBoard, private val kind: Int) : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        onBoard.pageIndex = position
    }

    override fun onPageScrollStateChanged(state: Int) {
        // Dragging and settling both count as moving; only SCROLL_STATE_IDLE unlocks.
        onBoard.isPageLocked = state != ViewPager2.SCROLL_STATE_IDLE
    }
}
