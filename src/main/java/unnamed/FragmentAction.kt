/*
 * Runs a deferred step on the home screen: for kind 15 it records the chosen tool in the gallery
 * repository, then navigates from home to the gallery.
 */
package unnamed

import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.R
import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.ui.fragments.flows.home.FragmentHome

/** A deferred fragment action selected by [kind]: 15 stores the tool [value] chosen on home and opens the gallery. */
class FragmentAction(private val kind: Int, private val fragment: Any?, private val value: Any?) : () -> Unit {
    override fun invoke() {
        // Any kind other than 15 does nothing.
        when (kind) {
            15 -> {
                val home = fragment as FragmentHome
                home.diComponent.galleryRepository.selectedFeature = value as String?
                home.navigateTo(R.id.fragmentHome, R.id.action_fragmentHome_to_fragmentGallery)
            }
        }
    }
}
