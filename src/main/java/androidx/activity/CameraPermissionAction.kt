/*
 * Runs a deferred step chosen by kind; only kind 29 does anything, and any other kind passes
 * silently.
 */
package androidx.activity

import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.ui.fragments.camera.FragmentCamera
import unnamed.MultiCaseCallback

/** The app's deferred actions by [kind]: 29 asks the camera screen's permissions and binds the camera once granted. */
class CameraPermissionAction(private val target: Any?, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            29 -> {
                // For kind 29 the target must be the camera fragment, or the cast throws.
                val camera = target as FragmentCamera
                camera.requestMediaPermissions(MultiCaseCallback(camera, 21))
            }
        }
    }
}
