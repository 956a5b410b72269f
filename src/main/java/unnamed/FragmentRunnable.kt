/*
 * Moves the subscription pager forward one page per run, then reposts itself on the fragment's
 * handler after delayMillis, so each run schedules the next.
 */
package unnamed

import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.ui.fragments.flows.managesubs.FragmentManageSubs

/** The subscription screen's slide auto-advance (kind 7): next slide, back to the first after the last, every delayMillis. */
class FragmentRunnable(private val fragment: FragmentManageSubs, private val kind: Int) : Runnable {
    override fun run() {
        val count = (fragment.pagerAdapter.value as SubscriptionPagerAdapter).itemCount
        // Wraps after the last page: with 3 pages, tabIndex goes 0, 1, 2 and then back to 0.
        fragment.tabIndex = if (fragment.tabIndex == count - 1) 0 else fragment.tabIndex + 1
        fragment.binding.viewPager.currentItem = fragment.tabIndex
        fragment.handler.postDelayed(this, fragment.delayMillis)
    }
}
