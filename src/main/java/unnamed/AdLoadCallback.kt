/*
 * One class plays two roles chosen by kind, and every member checks kind so the other role's calls
 * do nothing: kind 9 as a function runs one of two actions, kind 17 as a wheel listener behaves
 * like WheelScrollingListener. first and second are untyped and cast only when used, so a wrong
 * argument fails then.
 */
package unnamed

import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.commons.adsconfig.NativeAdLoader
import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.ui.fragments.features.scaleImage.FragmentScaleImage
import com.yalantis.ucrop.view.widget.HorizontalProgressWheelView
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

/**
 * Multi-case callback; the build keeps the app kinds its kept files construct.
 * Kind 9: a native-ad load's end: [second] (a NoArgAction) when the loader now holds an ad, [first]
 * when none came; [flag] is the caller's fourth argument (false at every call).
 * Kind 17: a scale-screen wheel's scrolling listener ([first] the screen, [second] what a scroll does).
 */
class AdLoadCallback(
    private val kind: Int,
    private val first: Any?,
    private val second: Any?,
    private val flag: Boolean,
) : HorizontalProgressWheelView.ScrollingListener, () -> Unit, KoinComponent {
    override fun invoke() {
        if (kind == 9) {
            // The loader comes from Koin at call time, so the check sees its ad as of this call.
            if (get<NativeAdLoader>().nativeAd != null) (second as NoArgAction).invoke() else (first as NoArgAction).invoke()
        }
    }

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
