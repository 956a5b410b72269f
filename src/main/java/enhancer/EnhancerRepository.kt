package enhancer

import android.graphics.Bitmap

/** The ui tree's enhancement state and server calls. */
class EnhancerRepository {
    /** The picked image as sent to the server. */
    @JvmField var inputBitmap: Bitmap? = null

    /** The enhanced result the server sent back. */
    @JvmField var enhancedBitmap: Bitmap? = null

    /** The saved result the share screen shows; it clears it when it closes. */
    @JvmField var shareBitmap: Bitmap? = null
}
