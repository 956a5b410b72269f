/*
 * Bridges a progress wheel's scroll lifecycle to the crop view: a new scroll stops running
 * animations so they can't fight the drag, each delta goes to the ScrollListener, and the end
 * re-fits the image.
 */
package scale

import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.ui.fragments.enhancer.scaleImage.FragmentScaleImage
import com.yalantis.ucrop.view.widget.HorizontalProgressWheelView

/** Hands a wheel's scroll to [onScroll]; when the scroll ends the image is fitted over the crop frame again. */
class WheelScrollingListener(
    private val fragment: FragmentScaleImage,
    private val onScroll: ScrollListener,
) : HorizontalProgressWheelView.ScrollingListener {
    override fun onScrollStart() {
        fragment.cropView?.cancelAllAnimations()
    }

    override fun onScroll(delta: Float, totalDistance: Float) {
        onScroll.invoke(delta)
    }

    override fun onScrollEnd() {
        fragment.cropView?.setImageToWrapCropBounds()
    }
}
