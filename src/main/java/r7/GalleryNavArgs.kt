/*
 * NavDirections for the gallery-to-enhancer action; both strings go into the bundle under keys
 * equal to the property names, so the receiving screen must read them by those names.
 */
package r7

import android.os.Bundle
import androidx.navigation.NavDirections
import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.R

/** Gallery to enhancer with the folder the image was picked from and the image's path (imagePath). */
data class GalleryNavArgs(val folderName: String, val imagePath: String) : NavDirections {
    override fun getActionId(): Int = R.id.action_fragmentGallery_to_fragmentEnhancer

    /**
     * A new Bundle is built on every call.
     */
    override fun getArguments(): Bundle = Bundle().apply {
        putString("folderName", folderName)
        putString("imagePath", imagePath)
    }
}
