package unnamed

import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.ui.fragments.features.scaleImage.FragmentScaleImage
import com.yalantis.ucrop.view.widget.HorizontalProgressWheelView

/**
 * Multi-case callback; the build keeps the app kinds its kept files construct.
 * Kind 17: a scale-screen wheel's scrolling listener ([first] the screen, [second] what a scroll does).
 */
class AdLoadCallback(
    private val kind: Int,
    private val first: Any?,
    private val second: Any?,
    private val flag: Boolean,
) : HorizontalProgressWheelView.ScrollingListener {
    override fun onScrollStart() {
        if (kind == 17) (first as FragmentScaleImage).cropView?.cancelAllAnimations()
    }

    @Suppress("UNCHECKED_CAST")
    override fun onScroll(delta: Float, totalDistance: Float) {
        if (kind == 17) (second as (Float) -> Unit).invoke(delta)
    }

    override fun onScrollEnd() {
        if (kind == 17) (first as FragmentScaleImage).cropView?.setImageToWrapCropBounds()
    }
}
