/*
 * Guarded navigation to a destination id with a one-entry bundle holding the Boolean under the key
 * "isPreview", which the receiving screen has to read by that exact key.
 */
package navigation

import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.ui.fragments.base.BaseNavFragment

/** Opens the gallery [destinationId] from [currentDestinationId] (if still shown) with its isPreview argument. */
class GalleryNavigation(
    private val fragment: BaseNavFragment,
    private val currentDestinationId: Int,
    private val destinationId: Int,
    private val isPreview: Boolean,
) : () -> Unit {
    override fun invoke() {
        // The check runs at call time, so a delayed call after the user has moved on does nothing.
        if (fragment.isCurrentDestination(currentDestinationId)) {
            fragment.findNavController().navigate(destinationId, bundleOf("isPreview" to isPreview))
        }
    }
}
