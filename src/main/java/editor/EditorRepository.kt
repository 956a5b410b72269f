/*
 * A shared holder of bitmaps, uris and crop settings for the edit screens, with no locking. Only
 * the crop request has logic: assigning one replaces cropResult with a fresh view state whose
 * aspect ratio is reset to free, and assigning null clears it.
 */
package editor

import android.graphics.Bitmap
import android.net.Uri
import androidx.lifecycle.MutableLiveData
import com.ai.crop.model.AspectRatio
import com.ai.crop.pojo.CropFragmentViewState
import com.ai.crop.pojo.CropRequest

/** The shared edit state of the edit tools. */
class EditorRepository {
    /** The image being edited: set by the enhancer's edit button, replaced by crop, rotate and scale. */
    @JvmField
    var bitmap: Bitmap? = null

    /** The edit result handed back to the enhancer by the edit hub's confirm. */
    @JvmField
    var editedBitmap: Bitmap? = null

    /** The content uri of the saved edit image, read by the scale screen. */
    @JvmField
    var imageUri: Uri? = null

    /** The cropper's source file, as a plain file-path uri. */
    @JvmField
    var cropUri: Uri? = null

    /** The name of the aspect ratio picked in the cropper's list. */
    @JvmField
    var cropPath: String? = null

    /** The cropper's request; setting one starts a new crop view state for it. */
    var cropRequest: CropRequest? = null
        set(value) {
            field = value
            // Setting value directly on LiveData is allowed only on the main thread, so
            // cropRequest must be assigned there.
            cropResult.value = value?.let { CropFragmentViewState(it, AspectRatio.ASPECT_FREE) }
        }

    /** The cropper's view state: the request it shows and the aspect ratio picked. */
    @JvmField
    val cropResult = MutableLiveData<CropFragmentViewState?>()
}
