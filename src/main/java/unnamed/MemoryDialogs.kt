package unnamed

import android.app.Activity
import androidx.camera.extensions.internal.sessionprocessor.d_2

/** The dialog shown when an image is too large for the memory left (d_2.m), from any thread. */
object MemoryDialogs {
    @JvmStatic
    fun showOutOfMemory(activity: Activity) {
        activity.runOnUiThread { d_2.m(activity) }
    }
}
