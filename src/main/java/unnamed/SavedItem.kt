/*
 * Directions to the saved-item preview that pack the three strings into a bundle under the keys
 * id, path and type. The receiving screen must read the same keys.
 */
package unnamed

import android.os.Bundle
import androidx.navigation.NavDirections
import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.R

/** Opens a saved image in the saved-item preview: its media store id, path and mime type. */
data class SavedItem(val id: String, val filePath: String, val fileType: String) : NavDirections {
    override fun getActionId(): Int = R.id.action_fragmentSavedItems_to_fragmentSavedItemPreview

    override fun getArguments(): Bundle = Bundle().apply {
        putString("id", id)
        putString("path", filePath)
        putString("type", fileType)
    }
}
