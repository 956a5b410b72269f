/*
 * Adds a ComparisonSliderView that fills the composer's host view, built from the two images
 * converted to Android bitmaps. The view fits the original into itself and draws it. It then draws
 * the enhanced image into the same rectangle, clipped to the part right of the split line, and
 * redraws whenever a touch moves the split.
 */
package com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.ui.fragments.result

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asAndroidBitmap
import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.R

/**
 * Before/after comparison: the enhanced image is drawn over the original from the slider to the
 * right edge, so dragging the slider reveals more of one or the other. Each side carries its label.
 */
fun SliderComparisonWithLabels(originalImage: ImageBitmap, destinationImage: ImageBitmap) {
    // Each call adds another view to the host.
    val host = currentComposer.host
    host.addView(
        ComparisonSliderView(host.context, originalImage.asAndroidBitmap(), destinationImage.asAndroidBitmap()),
        ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT),
    )
}

private class ComparisonSliderView(
    context: Context,
    private val original: Bitmap,
    private val enhanced: Bitmap,
) : View(context) {
    /** The slider's place, from 0 (left edge) to 1 (right edge). */
    var split = 0.5f
    private val density = resources.displayMetrics.density
    private val linePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.WHITE; strokeWidth = 3 * density }
    private val labelBackground = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = 0x99000000.toInt() }
    private val labelText = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.WHITE; textSize = 14 * density }
    private val before = context.getString(R.string.label_before)
    private val after = context.getString(R.string.label_after)

    init {
        contentDescription = "$before | $after"
    }

    override fun onDraw(canvas: Canvas) {
        val image = fit(original)
        canvas.drawBitmap(original, null, image, null)
        // Split is a fraction of the drawn image, not of the view. An image 1000 px wide starting
        // at 40 with split 0.5 puts the line at 540.
        val x = image.left + image.width() * split
        // save and restore limit the clip to the enhanced image, so the line, knob and labels draw
        // over both halves.
        canvas.save()
        canvas.clipRect(x, image.top, image.right, image.bottom)
        // The enhanced bitmap is stretched into the original's rectangle, whatever its own size.
        canvas.drawBitmap(enhanced, null, image, null)
        canvas.restore()
        canvas.drawLine(x, image.top, x, image.bottom, linePaint)
        canvas.drawCircle(x, image.centerY(), 12 * density, linePaint)
        label(canvas, before, image.left + 8 * density, image.top + 8 * density, false)
        label(canvas, after, image.right - 8 * density, image.top + 8 * density, true)
    }

    private fun label(canvas: Canvas, text: String, x: Float, top: Float, alignRight: Boolean) {
        val bounds = Rect()
        labelText.getTextBounds(text, 0, text.length, bounds)
        val pad = 6 * density
        val width = bounds.width() + 2 * pad
        // Right-aligned labels end at x, so the "after" label sits 8 dp inside the image's right
        // edge.
        val left = if (alignRight) x - width else x
        canvas.drawRoundRect(RectF(left, top, left + width, top + bounds.height() + 2 * pad), pad, pad, labelBackground)
        canvas.drawText(text, left + pad, top + pad + bounds.height(), labelText)
    }

    /** The image scaled to fit the view, centred. */
    private fun fit(bitmap: Bitmap): RectF {
        // The smaller of the two scales is used so the whole image fits. A 2000 × 1000 bitmap in a
        // 1080 × 1920 view gets scale 0.54 and is drawn 1080 × 540 with top 690.
        val scale = minOf(width.toFloat() / bitmap.width, height.toFloat() / bitmap.height)
        val w = bitmap.width * scale
        val h = bitmap.height * scale
        val left = (width - w) / 2
        val top = (height - h) / 2
        return RectF(left, top, left + w, top + h)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> {
                // Stops a scrolling parent from taking over the drag once it starts.
                parent?.requestDisallowInterceptTouchEvent(true)
                val image = fit(original)
                // Touches left or right of the image clamp to 0 or 1.
                split = ((event.x - image.left) / image.width()).coerceIn(0f, 1f)
                invalidate()
                // Consuming ACTION_DOWN is what brings the later ACTION_MOVE events.
                return true
            }
        }
        return super.onTouchEvent(event)
    }
}
