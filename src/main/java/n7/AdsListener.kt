/*
 * No-argument callback whose single effect is setting the shared AdCache.showBanner flag to true.
 */
package n7

import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.ui.fragments.gallery.FragmentGallery
import unnamed.AdCache

/** The gallery banner's callback (kind 1): marks the banner as set up, so it is reloaded and destroyed with the view. */
class AdsListener(private val fragment: FragmentGallery, private val kind: Int) : () -> Unit {
    override fun invoke() {
        AdCache.showBanner = true
    }
}
