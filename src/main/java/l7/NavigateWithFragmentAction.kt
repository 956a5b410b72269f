/*
 * Guarded pop whose result is passed on: one fragment supplies the destination check, another
 * fragment's navigation controller does the pop, and the callback receives popBackStack's Boolean.
 */
package l7

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.ui.fragments.base.BaseNavFragment

/**
 * If [fragment] is the current destination [currentDestinationId], pops it off the back stack of
 * [fromFragment]'s navigation and hands [action] whether anything was popped.
 */
class NavigateWithFragmentAction(
    private val fromFragment: Fragment,
    private val fragment: BaseNavFragment,
    private val currentDestinationId: Int,
    private val action: (Any?) -> Unit,
) : () -> Unit {
    override fun invoke() {
        if (fragment.isCurrentDestination(currentDestinationId)) {
            // popBackStack gives false when nothing could be popped; RemoteConfigCallback kind 6
            // uses that false to go home instead.
            action(fromFragment.findNavController().popBackStack())
        }
    }
}
