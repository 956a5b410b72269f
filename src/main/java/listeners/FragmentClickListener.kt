package listeners

import android.view.View
import androidx.camera.core.CameraSelector
import androidx.fragment.app.Fragment
import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.ui.fragments.camera.FragmentCamera

/** A fragment's click by [kind]: 2 switches the camera between the back and the front lens. */
class FragmentClickListener(private val fragment: Fragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            2 -> {
                val camera = fragment as FragmentCamera
                val front = camera.cameraHolder?.cameraInfo?.lensFacing == CameraSelector.LENS_FACING_FRONT
                camera.bindCamera(if (front) CameraSelector.DEFAULT_BACK_CAMERA else CameraSelector.DEFAULT_FRONT_CAMERA)
            }
        }
    }
}
