/*
 * Feeds the crop view's transform events into FragmentScaleImage's binding. The loader is hidden
 * whether the load succeeds or fails, a failure also shows a retry toast, and the live angle and
 * scale are written as text.
 */
package unnamed

import androidx.camera.extensions.internal.sessionprocessor.ViewHelpers
import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.R
import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.ui.fragments.features.scaleImage.FragmentScaleImage
import com.yalantis.ucrop.view.TransformImageView
import java.util.Locale

/** The scale screen's crop image events: loading ends, and the angle and scale show under the wheels. */
class CropTransformListener(private val fragment: FragmentScaleImage) : TransformImageView.TransformImageListener {
    override fun onLoadComplete() {
        // The safe calls turn each update into a no-op when binding is null.
        fragment.binding?.cropperLoading?.let { ViewHelpers.hideView(it.root) }
    }

    override fun onLoadFailure(e: Exception) {
        fragment.binding?.cropperLoading?.let { ViewHelpers.hideView(it.root) }
        fragment.showToast(fragment.getStringSafe(R.string.try_again))
    }

    override fun onRotate(currentAngle: Float) {
        // Locale.US keeps a dot as the decimal separator: an angle of 12.34 is shown as "12.3°".
        fragment.binding?.rotateWheelLayout?.angle?.text = String.format(Locale.US, "%.1f°", currentAngle)
    }

    override fun onScale(currentScale: Float) {
        // The scale is shown as a truncated percentage: 1.257 × 100 = 125.7, and toInt gives 125,
        // so the text is "125%".
        fragment.binding?.scaleWheelLayout?.angle?.text = String.format(Locale.US, "%d%%", (currentScale * 100).toInt())
    }
}
