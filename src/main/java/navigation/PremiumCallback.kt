/*
 * Guarded pop-up-to: it removes the screens above popUpToId, and that destination too when
 * inclusive is set, only while the fragment is current.
 */
package navigation

import androidx.navigation.fragment.findNavController
import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.ui.fragments.base.BaseNavFragment

/**
 * Pops the back stack up to [popUpToId] ([inclusive] or not) if [fragment] is still showing
 * [currentDestinationId].
 */
class PremiumCallback(
    private val fragment: BaseNavFragment,
    private val currentDestinationId: Int,
    private val popUpToId: Int,
    private val inclusive: Boolean,
) : () -> Unit {
    override fun invoke() {
        if (fragment.isCurrentDestination(currentDestinationId)) {
            // The Boolean from popBackStack, false when popUpToId is not on the stack, is not used
            // here.
            fragment.findNavController().popBackStack(popUpToId, inclusive)
        }
    }
}
