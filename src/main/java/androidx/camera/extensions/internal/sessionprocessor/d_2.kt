package androidx.camera.extensions.internal.sessionprocessor

import android.app.Activity
import android.view.View
import android.widget.Toast
import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.R

/** App view helpers (the name is the app's, not CameraX's): y hides a view, m reports running out of memory. */
object d_2 {
    @JvmStatic
    fun y(view: View) {
        view.visibility = View.GONE
    }

    @JvmStatic
    fun m(activity: Activity?) {
        if (activity == null || activity.isFinishing || activity.isDestroyed) return
        Toast.makeText(activity, R.string.label_out_of_memory, Toast.LENGTH_SHORT).show()
    }
}
