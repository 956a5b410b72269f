/*
 * Runs the rotate screen's toolbar actions. Confirm copies the preview's bitmap into the editor
 * repository and leaves; close goes back without storing anything.
 */
package unnamed

import android.graphics.drawable.BitmapDrawable
import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.R
import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.ui.fragments.features.rotateImage.FragmentRotateImage

/** The rotate screen's toolbar by [kind]: 0 confirm (keeps the turned image as the edit image), 1 close. */
class RotateClickAction(private val fragment: FragmentRotateImage, private val kind: Int) : NoArgAction {
    override fun invoke(): Any? {
        if (kind == 0) {
            // A missing binding, or a drawable that is not a BitmapDrawable, skips the store, but
            // the screen is still left.
            val drawable = fragment.binding?.strokeIvPreview?.drawable as? BitmapDrawable
            drawable?.bitmap?.let { fragment.diComponent.editorRepository.bitmap = it }
            fragment.navigateToId(R.id.fragmentRotateImage)
        } else {
            fragment.onBackPress()
        }
        return Unit
    }
}
