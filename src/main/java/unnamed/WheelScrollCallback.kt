/*
 * Applies one wheel delta to the crop view if there is one: kind 0 rotates by delta / 42, and any
 * other kind zooms in on a positive delta and out otherwise.
 */
package unnamed

import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.ui.fragments.features.scaleImage.FragmentScaleImage

/** What a wheel's scroll does, by [kind]: 0 rotates the image, 1 zooms it. */
class WheelScrollCallback(private val fragment: FragmentScaleImage, private val kind: Int) : (Float) -> Unit {
    override fun invoke(delta: Float) {
        val cropView = fragment.cropView ?: return
        if (kind == 0) {
            cropView.postRotate(delta / 42)
        } else if (delta > 0) {
            // The step scales with the zoom range: maxScale 4 and minScale 1 give 3 / 15000 =
            // 0.0002 per unit, so a delta of 100 targets currentScale + 0.02.
            cropView.zoomInImage(cropView.currentScale + delta * ((cropView.maxScale - cropView.minScale) / 15000))
        } else {
            cropView.zoomOutImage(cropView.currentScale + delta * ((cropView.maxScale - cropView.minScale) / 15000))
        }
    }
}
