/*
 * Touch listener for the before/after handle: every event moves the handle and changes how much of
 * the adjusted preview is drawn.
 */
package listeners

import android.annotation.SuppressLint
import android.graphics.Rect
import android.view.MotionEvent
import android.view.View
import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.ui.fragments.result.afterEnhanceEdit.FragmentAdjust

/**
 * The adjust screen's before/after handle: dragging it shows the image before the adjustments
 * (ifvPreviewOriginal, underneath) left of the handle and the adjusted one right of it.
 */
class AdjustTouchListener(private val fragment: FragmentAdjust) : View.OnTouchListener {
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(slider: View, event: MotionEvent): Boolean {
        // When the binding is null, the event is left unconsumed.
        val binding = fragment.binding ?: return false
        val preview = binding.ifvPreview
        // slider.x plus the touch x gives the finger's position in the parent; it is clamped to
        // the preview, so with a preview spanning 40 to 1040, a finger at 1200 gives 1040.
        val centre = (slider.x + event.x).coerceIn(preview.left.toFloat(), preview.right.toFloat())
        // Subtracting half the width and left puts the handle's middle on that position.
        slider.translationX = centre - slider.width / 2f - slider.left
        // The clip starts at that position measured from the preview's own left edge.
        preview.clipBounds = Rect((centre - preview.left).toInt(), 0, preview.width, preview.height)
        // Returning true keeps the later move events coming here.
        return true
    }
}
