package editor

import android.graphics.Bitmap

/** The shared edit state of the edit tools. */
class EditorRepository {
    /** The image being edited (set by the enhancer's edit button). */
    @JvmField var bitmap: Bitmap? = null

    /** The edit result handed back to the enhancer. */
    @JvmField var editedBitmap: Bitmap? = null
}
