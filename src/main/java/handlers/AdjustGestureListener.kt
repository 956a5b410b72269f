/*
 * Runs the adjust screen's no-argument action chosen by kind; only kind 1 does anything, handing
 * the fragment and its binding to FragmentAdjust.processingAndCapture.
 */
package handlers

import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.ui.fragments.result.afterEnhanceEdit.FragmentAdjust
import unnamed.FragmentAdjustBinding
import unnamed.NoArgAction

/** The adjust screen's actions by [kind]: 1 confirm (capture the adjusted image and go on). */
class AdjustGestureListener(
    private val kind: Int,
    private val fragment: FragmentAdjust,
    private val binding: FragmentAdjustBinding,
) : NoArgAction {
    override fun invoke(): Any? {
        if (kind == 1) {
            FragmentAdjust.processingAndCapture(fragment, binding)
        }
        // Unit comes back for every kind, so callers get no result.
        return Unit
    }
}
