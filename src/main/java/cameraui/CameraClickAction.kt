/*
 * Runs the camera screen's button actions on FragmentCamera, one instance per button, with kind
 * choosing the branch. Capture saves a picture to a new cache file, stores it in the fragment's
 * outputFile and swaps the shooting controls for the retry and confirm views. Confirm then
 * navigates to the enhancer with that file's path. Retry only swaps the views back and leaves
 * outputFile set until the next capture replaces it.
 */
package cameraui

import android.os.Bundle
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.core.content.ContextCompat
import androidx.navigation.NavDirections
import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.R
import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.ui.fragments.camera.FragmentCamera
import com.bumptech.glide.Glide
import com.facebook.shimmer.Shimmer
import com.facebook.shimmer.ShimmerDrawable
import java.io.File
import unnamed.NoArgAction

/** The camera's buttons by [kind]: 0 back, 1 retry, 2 use the photo (on to the enhancer), 3 capture. */
class CameraClickAction(private val fragment: FragmentCamera, private val kind: Int) : NoArgAction {
    override fun invoke(): Any? {
        when (kind) {
            0 -> fragment.onBackPress()
            1 -> {
                fragment.setRetryViewsVisible(false)
                fragment.setControlsVisible(true)
            }
            // With no captured file (outputFile null), the confirm tap does nothing.
            2 -> fragment.outputFile?.let { file ->
                fragment.navigateWithResult(R.id.fragmentCamera, object : NavDirections {
                    override fun getActionId(): Int = R.id.action_fragmentCamera_to_fragmentEnhancer
                    override fun getArguments(): Bundle = Bundle().apply { putString("imagePath", file.path) }
                })
            }
            3 -> capture()
        }
        // Every kind, including one that matches no branch, returns Unit.
        return Unit
    }

    /** Takes a picture into a new file of the cache directory, then shows it with retry and confirm. */
    private fun capture() {
        // If the fragment holds no ImageCapture use case, the tap is ignored.
        val imageCapture = fragment.imageCaptureUseCase ?: return
        val context = fragment.appContext
        // The millisecond time in the name gives each capture its own file, so a retry never
        // overwrites the previous picture's file.
        val file = File(context.cacheDir, "camera_${System.currentTimeMillis()}.jpg")
        val options = ImageCapture.OutputFileOptions.Builder(file).build()
        // The main executor runs both callbacks on the UI thread, so they can change views
        // directly.
        imageCapture.takePicture(options, ContextCompat.getMainExecutor(context), object : ImageCapture.OnImageSavedCallback {
            override fun onImageSaved(outputFileResults: ImageCapture.OutputFileResults) {
                // The fragment may have been detached while the picture was being saved; its views
                // and binding are then left alone.
                if (!fragment.isAdded) return
                fragment.outputFile = file
                fragment.setControlsVisible(false)
                fragment.setRetryViewsVisible(true)
                // A one-second left-to-right shimmer from alpha 0 to 0.5 shows until the photo is loaded.
                val shimmer = ShimmerDrawable().apply {
                    setShimmer(
                        Shimmer.AlphaHighlightBuilder().setDuration(1000L).setBaseAlpha(0f).setHighlightAlpha(0.5f)
                            .setDirection(Shimmer.Direction.LEFT_TO_RIGHT).setAutoStart(true).build(),
                    )
                }
                Glide.with(fragment).load(file.path).placeholder(shimmer).into(fragment.binding.previewImage)
            }

            override fun onError(exception: ImageCaptureException) {
                // The same detached check guards getString and the toast.
                if (fragment.isAdded) fragment.showToast(fragment.getString(R.string.error_capturing))
            }
        })
    }
}
