/*
 * Callbacks of the saved-items screen, chosen by kind. Kind 0 reloads the pager, kind 1 sorts the
 * adapter's values by type, and kind 3 goes home.
 */
package unnamed

import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.ui.fragments.features.saveditems.FragmentSavedItems
import models.PhotoFile

/**
 * Callbacks of the saved-items screen: 0 the saved images changed (reload), 1 the list's adapter
 * (a tapped photo opens; a finished load shows the list), 3 after leaving by back (home).
 */
class SavedItemsCallback(private val fragment: FragmentSavedItems, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            // The isAdded check stops a change that arrives after the screen is gone from reaching
            // its adapter.
            0 -> if (fragment.isAdded) fragment.adapter.refresh()
            // A PhotoFile opens that photo. For load states, the list is shown only once refresh
            // is NotLoading, so loading and error states leave it unchanged.
            1 -> when (value) {
                is PhotoFile -> fragment.onItemClick(value)
                is CombinedLoadStates -> if (value.refresh is LoadState.NotLoading) fragment.showList()
            }
            3 -> fragment.navigateToHome()
        }
    }
}
