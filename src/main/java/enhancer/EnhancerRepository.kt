package enhancer

import android.graphics.Bitmap

/** The ui tree's enhancement state and server calls. */
class EnhancerRepository {
    /** The picked image as sent for enhancement. */
    @JvmField
    var inputBitmap: Bitmap? = null

    /** The enhanced result (the adjust screen replaces it with the adjusted image). */
    @JvmField
    var enhancedBitmap: Bitmap? = null

    /** The saved result the share screen shows; it clears it when it closes. */
    @JvmField
    var shareBitmap: Bitmap? = null
}
