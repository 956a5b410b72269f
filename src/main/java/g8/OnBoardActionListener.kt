/*
 * Returns Unit in every case to fit NoArgAction. Kind 0 reads the pager along with the onboarding
 * fragment's pageIndex and isPageLocked, so Next does nothing without a view or adapter, or while
 * the page is locked. Kind 1 installs the adapter, which is why Next finds nothing to do before
 * then.
 */
package g8

import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.R
import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.ui.fragments.splash.onBoard.FragmentOnBoard
import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.ui.fragments.splash.onBoard.OnBoardPagerAdapter
import unnamed.NoArgAction

/**
 * Onboarding's actions: kind 0 Next (the next page, or from the last page on to get started), kind 1 (a
 * second after the screen starts) gives the pager its pages, kind 2 Skip (on to get started).
 */
class OnBoardActionListener(private val onBoard: FragmentOnBoard, private val kind: Int) : NoArgAction {
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                val pager = onBoard.binding?.vpOnboarding ?: return Unit
                val pages = pager.adapter?.itemCount ?: return Unit
                if (onBoard.isPageLocked) return Unit
                // With 3 pages, index 1 moves to page 2, while index 2, the last, goes on to get
                // started.
                if (onBoard.pageIndex < pages - 1) {
                    pager.setCurrentItem(onBoard.pageIndex + 1)
                } else {
                    toGetStarted()
                }
            }
            1 -> onBoard.binding?.vpOnboarding?.adapter = OnBoardPagerAdapter(onBoard)
            2 -> toGetStarted()
        }
        return Unit
    }

    private fun toGetStarted() {
        onBoard.navigateTo(R.id.fragmentOnBoard, R.id.action_fragmentOnBoard_to_fragmentGetStarted)
    }
}
