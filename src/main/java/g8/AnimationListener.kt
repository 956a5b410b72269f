/*
 * Each callback looks up the glow again by casting binding according to kind. Kind 0 means page
 * three's binding and any other kind page two's, so a binding of the other type throws
 * ClassCastException. INVISIBLE rather than GONE keeps the glow's space in the layout.
 */
package g8

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import unnamed.FragmentOnBoardScreenThreeBinding
import unnamed.FragmentOnBoardScreenTwoBinding

/** The slider's glow on onboarding page three (kind 0) or two (kind 1): shown while it plays, hidden when it ends. */
class AnimationListener(private val binding: Any, private val kind: Int) : AnimatorListenerAdapter() {
    private val glow: View
        get() = when (kind) {
            0 -> (binding as FragmentOnBoardScreenThreeBinding).glow
            else -> (binding as FragmentOnBoardScreenTwoBinding).glow
        }

    override fun onAnimationStart(animation: Animator) {
        glow.visibility = View.VISIBLE
    }

    override fun onAnimationEnd(animation: Animator) {
        glow.visibility = View.INVISIBLE
    }
}
