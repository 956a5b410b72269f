/*
 * Animation listener that acts only when an animation ends, and only for the enter animation, by
 * calling the gallery's setupAds; start and repeat do nothing.
 */
package r7

import android.view.animation.Animation
import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.ui.fragments.gallery.FragmentGallery

/** Once the gallery's enter animation has ended, its banner is set up. */
class AnimationEndListener(private val fragment: FragmentGallery, private val enter: Boolean) : Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation?) {}

    override fun onAnimationRepeat(animation: Animation?) {}

    override fun onAnimationEnd(animation: Animation?) {
        if (enter) fragment.setupAds()
    }
}
