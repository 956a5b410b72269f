/*
 * Handles a click for FragmentSavedItems: kind 15 navigates from the saved-items destination to
 * the gallery through the fragment's launchWhenCreated.
 */
package unnamed

import android.view.View
import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.R
import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.ui.fragments.features.saveditems.FragmentSavedItems
import navigation.GalleryNavigation

/** Clicks of the saved-items screen: kind 15, the add button, opens the gallery to pick a photo. */
class ClickListener(private val fragment: FragmentSavedItems, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        // For every kind other than 15 the click does nothing.
        if (kind == 15) {
            fragment.launchWhenCreated(GalleryNavigation(fragment, R.id.fragmentSavedItems, R.id.fragmentGallery, isPreview = false))
        }
    }
}
