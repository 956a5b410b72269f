/*
 * Binds the camera once the provider is available: it skips a detached fragment or a missing
 * binding, builds a preview on the preview view plus an image capture, binds both for the lens to
 * the view lifecycle, and stores the camera and capture on the fragment.
 */
package tasks

import android.util.Log
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.ui.fragments.camera.FragmentCamera
import com.google.common.util.concurrent.ListenableFuture

/** Kind 15: once the camera provider is ready, binds the preview and the capture of [lensSelector] to the camera screen. */
class CameraBindTask(
    private val future: ListenableFuture<ProcessCameraProvider>,
    private val fragment: FragmentCamera,
    private val lensSelector: CameraSelector,
    private val kind: Int,
) : Runnable {
    override fun run() {
        if (!fragment.isAdded) return
        val binding = fragment.binding ?: return
        try {
            // If the future failed, get throws and the catch only logs it, so no camera is bound.
            val provider = future.get()
            val preview = Preview.Builder().build()
            preview.setSurfaceProvider(binding.previewView.surfaceProvider)
            val imageCapture = ImageCapture.Builder().build()
            // Clearing earlier use cases first lets a lens switch rebind from scratch.
            provider.unbindAll()
            fragment.cameraHolder = provider.bindToLifecycle(fragment.viewLifecycleOwner, lensSelector, preview, imageCapture)
            fragment.imageCaptureUseCase = imageCapture
        } catch (e: Exception) {
            Log.e("FragmentCamera", "bindCamera: " + e.message, e)
        }
    }
}
