/*
 * Holds the saved-item preview's navigation arguments; fromBundle builds them from a Bundle, and
 * uri is derived from id again on every read.
 */
package unnamed

import android.content.ContentUris
import android.os.Bundle
import android.provider.MediaStore
import androidx.navigation.NavArgs

/** The saved-item preview's arguments: the image's path and its media store id. */
data class FragmentSavedItemPreviewArgs(val path: String, val id: String?) : NavArgs {
    /** The image's media store uri, from its id. */
    val uri: String
        get() = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id?.toLongOrNull() ?: -1L).toString()

    /**
     * fromBundle throws IllegalArgumentException when the bundle has no "path" string. A missing
     * or non-numeric "id" only makes uri end in -1.
     */
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): FragmentSavedItemPreviewArgs =
            FragmentSavedItemPreviewArgs(requireNotNull(bundle.getString("path")) { "path is missing" }, bundle.getString("id"))
    }
}
