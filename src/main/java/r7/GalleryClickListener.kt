/*
 * No-argument action of the gallery routed by kind. Kinds 2 and 3 navigate only while the gallery
 * is the current destination, and kind 4 installs a permission callback and then launches the
 * request.
 */
package r7

import android.view.View
import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.R
import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.ui.fragments.gallery.FragmentGallery
import unnamed.NoArgAction

/**
 * The gallery's actions by [kind]: 0 hides the progress bar once a page is shown, 1 back, 2 the
 * premium screen, 3 the camera, 4 asks for the permission to read the images.
 */
class GalleryClickListener(private val fragment: FragmentGallery, private val kind: Int) : NoArgAction {
    override fun invoke(): Any? {
        when (kind) {
            // The isAdded check keeps a late call from touching the binding after the fragment has
            // been removed.
            0 -> if (fragment.isAdded) fragment.binding.progressBar.visibility = View.GONE
            1 -> fragment.onBackPress()
            2 -> fragment.navigateTo(R.id.fragmentGallery, R.id.action_global_fragmentPremium)
            3 -> fragment.navigateTo(R.id.fragmentGallery, R.id.action_fragmentGallery_to_fragmentCamera)
            4 -> {
                // A grant shows and loads the images; a denial leaves the allow card.
                fragment.permissionCallback = { granted -> if (granted && fragment.isAdded) fragment.prepareScreen() }
                // The callback is set before launch so that the result, delivered through
                // permissionCallback, finds it; a null launcher means no request is made.
                fragment.permissionLauncher?.launch(fragment.storagePermissions)
            }
        }
        return Unit
    }
}
