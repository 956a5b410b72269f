package unnamed

import android.app.Activity
import androidx.appcompat.app.AlertDialog
import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.R

/** The dialog shown when an image is too large for the memory left. */
object MemoryDialogs {
    @JvmStatic
    fun showOutOfMemory(activity: Activity) {
        activity.runOnUiThread {
            if (activity.isFinishing || activity.isDestroyed) return@runOnUiThread
            AlertDialog.Builder(activity)
                .setMessage(R.string.out_of_memory)
                .setPositiveButton(android.R.string.ok, null)
                .show()
        }
    }
}
