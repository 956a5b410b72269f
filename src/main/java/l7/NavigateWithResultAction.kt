/*
 * Guarded navigation by NavDirections, which carry both the action id and its argument bundle, as
 * GalleryNavArgs does; nothing happens once the fragment's controller has left the expected
 * destination.
 */
package l7

import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.ui.fragments.base.BaseNavFragment

/** Navigates along [directions] if [fragment] is still the current destination [currentDestinationId]. */
class NavigateWithResultAction(
    private val fragment: BaseNavFragment,
    private val currentDestinationId: Int,
    private val directions: NavDirections,
) : () -> Unit {
    override fun invoke() {
        if (fragment.isCurrentDestination(currentDestinationId)) {
            fragment.findNavController().navigate(directions)
        }
    }
}
