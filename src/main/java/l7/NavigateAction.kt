/*
 * Deferred navigation step: when invoked, it checks the destination first and only then follows
 * the action id, so a stale callback cannot navigate from a screen already left.
 */
package l7

import androidx.navigation.fragment.findNavController
import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.ui.fragments.base.BaseNavFragment

/** Follows the action [actionId] if [fragment] is still the current destination [currentDestinationId]. */
class NavigateAction(
    private val fragment: BaseNavFragment,
    private val currentDestinationId: Int,
    private val actionId: Int,
) : () -> Unit {
    override fun invoke() {
        if (fragment.isCurrentDestination(currentDestinationId)) {
            fragment.findNavController().navigate(actionId)
        }
    }
}
