/*
 * Guarded back action: it pops only while the fragment's controller still shows the expected
 * destination, so a late or repeated call does nothing.
 */
package j7

import androidx.navigation.fragment.findNavController
import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.ui.fragments.base.BaseNavFragment

/** Goes back from the destination [destinationId] if [fragment] is still showing it. */
class NavigateToIdAction(
    private val destinationId: Int,
    private val kind: Int,
    private val fragment: BaseNavFragment,
) : () -> Unit {
    override fun invoke() {
        if (fragment.isCurrentDestination(destinationId)) {
            fragment.findNavController().popBackStack()
        }
    }
}
