/*
 * Click handler for two screens chosen by kind; fragment is cast to the screen that kind belongs
 * to, and other kinds do nothing.
 */
package listeners

import android.view.View
import androidx.camera.core.CameraSelector
import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.ui.activities.ActivityEntrance
import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.ui.fragments.camera.FragmentCamera
import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.ui.fragments.splash.premium.FragmentSplashPremium

/**
 * Clicks of the ui screens by [kind]: 2 switches the camera between the back and the front lens,
 * 4 closes the ui splash paywall, into the app.
 */
class FragmentClickListener(private val fragment: Any, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            2 -> {
                // The cast throws if kind 2 comes with any fragment other than FragmentCamera.
                val camera = fragment as FragmentCamera
                // If cameraHolder or its cameraInfo is null, front is false and the front camera
                // gets bound.
                val front = camera.cameraHolder?.cameraInfo?.lensFacing == CameraSelector.LENS_FACING_FRONT
                camera.bindCamera(if (front) CameraSelector.DEFAULT_BACK_CAMERA else CameraSelector.DEFAULT_FRONT_CAMERA)
            }
            // Nothing happens when the host activity is not an ActivityEntrance.
            4 -> ((fragment as FragmentSplashPremium).activity as? ActivityEntrance)?.continueToApp()
        }
    }
}
