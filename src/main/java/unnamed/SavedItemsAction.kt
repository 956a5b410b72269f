/*
 * No-argument action for the saved-items screen. Kind 0 returns whatever loadData returns, kind 1
 * a new adapter with no photo listener, and any other kind the result of navigateWithResult.
 */
package unnamed

import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.R
import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.ui.fragments.features.saveditems.FragmentSavedItems
import directions.PaywallDestination

/** Actions of the saved-items screen: 0 load the list, 1 make its adapter, 2 open premium. */
class SavedItemsAction(private val fragment: FragmentSavedItems, private val kind: Int) : NoArgAction {
    override fun invoke(): Any? = when (kind) {
        0 -> fragment.loadData()
        1 -> SavedItemsAdapter()
        else -> fragment.navigateWithResult(R.id.fragmentSavedItems, PaywallDestination())
    }
}
