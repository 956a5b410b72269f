/*
 * Page-change callback shared by the two subscription screens, which pass an untyped fragment and
 * a kind. Kind 1 writes tabIndex on the flows screen; any other kind writes currentPage on the
 * settings screen.
 */
package unnamed

import androidx.viewpager2.widget.ViewPager2
import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.ui.fragments.flows.managesubs.FragmentManageSubs

/**
 * Keeps the subscription screen's page counter on the page shown (also after a swipe), so the
 * auto-advance goes on from there: kind 1 the flows screen's tabIndex, kind 2 the settings twin's
 * currentPage.
 */
class PageChangeHandler(private val fragment: Any, private val kind: Int) : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        // If the kind does not match the fragment's class, the cast throws ClassCastException on
        // the first page change.
        if (kind == 1) {
            (fragment as FragmentManageSubs).tabIndex = position
        } else {
            (fragment as com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.ui.fragments.settings.managesubs.FragmentManageSubs)
                .currentPage = position
        }
    }
}
