/*
 * Toggles the camera torch on a tap: it reads the torch state from the fragment's camera, asks for
 * the opposite state and mirrors it in the control button's selected flag.
 */
package cameraui

import android.view.View
import androidx.camera.core.TorchState
import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.ui.fragments.camera.FragmentCamera
import unnamed.FragmentCameraBinding

/** The camera's control button (kind 0): turns the torch on or off and marks the button while it is on. */
class CameraClickListener(
    private val kind: Int,
    private val fragment: FragmentCamera,
    private val binding: FragmentCameraBinding,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val camera = fragment.cameraHolder ?: return
        // A torch state that is not known yet (null) counts as off, so the tap turns the torch on.
        val on = camera.cameraInfo.torchState.value == TorchState.ON
        camera.cameraControl.enableTorch(!on)
        binding.controlButton.isSelected = !on
    }
}
