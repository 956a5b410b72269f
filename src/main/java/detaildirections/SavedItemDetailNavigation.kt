/*
 * Navigating with this runs the saved-items-to-preview action and passes id, path and name as
 * string arguments under exactly those keys, so the preview must read the same names.
 */
package detaildirections

import android.os.Bundle
import androidx.navigation.NavDirections
import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.R

/** Opens a saved image in the saved-item preview: its media store id, path and file name. */
data class SavedItemDetailNavigation(val id: String, val path: String, val name: String) : NavDirections {
    override fun getActionId(): Int = R.id.action_fragmentSavedItems_to_fragmentSavedItemPreview

    override fun getArguments(): Bundle = Bundle().apply {
        putString("id", id)
        putString("path", path)
        putString("name", name)
    }
}
