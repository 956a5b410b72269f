// Stand-in for the crop module com.ai.crop (a renamed Croppy fork, not served): the crop view.
package com.ai.crop.cropview

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.RectF
import android.net.Uri
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.core.content.ContextCompat
import com.ai.crop.model.AspectRatio
import com.ai.crop.pojo.CroppedBitmapData
import com.ai.crop.pojo.CroppyTheme
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

/**
 * Shows a bitmap fitted into the view with a crop frame over it. The frame follows the chosen
 * aspect ratio; dragging a corner resizes it, dragging inside moves it. The crop is the part of
 * the source bitmap inside the frame, in the bitmap's own pixels.
 */
class CropView(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    private var bitmap: Bitmap? = null
    private var aspectRatio = AspectRatio.ASPECT_FREE
    private val cropRect = RectF()
    private val viewMatrix = Matrix()
    private var onInitialized: (() -> Unit)? = null
    private var cropRectListener: ((RectF) -> Unit)? = null
    private var pendingInitialized = false
    private val framePaint = Paint().apply { style = Paint.Style.STROKE; strokeWidth = 4f; color = Color.WHITE }
    private val dimPaint = Paint().apply { color = 0x99000000.toInt() }
    private var dragCorner = -1
    private var lastX = 0f
    private var lastY = 0f

    fun setOnInitialized(listener: () -> Unit) {
        onInitialized = listener
    }

    fun setObserveCropRectOnOriginalBitmapChanged(listener: (RectF) -> Unit) {
        cropRectListener = listener
    }

    fun setTheme(theme: CroppyTheme) {
        framePaint.color = ContextCompat.getColor(context, theme.accentColor)
        invalidate()
    }

    /** Loads the image at [uri] (at most 2048 px a side) and frames all of it. */
    fun setImageUri(uri: Uri) {
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        context.contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it, null, bounds) }
        var sample = 1
        while (max(bounds.outWidth, bounds.outHeight) / sample > 2048) sample *= 2
        val options = BitmapFactory.Options().apply { inSampleSize = sample }
        setBitmap(context.contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it, null, options) } ?: return)
    }

    fun setBitmap(source: Bitmap) {
        bitmap = source
        updateFrame()
        if (width > 0 && height > 0) {
            onInitialized?.invoke()
        } else {
            pendingInitialized = true
        }
    }

    fun setAspectRatio(ratio: AspectRatio) {
        aspectRatio = ratio
        updateFrame()
    }

    fun getCroppedData(): CroppedBitmapData {
        val source = bitmap ?: return CroppedBitmapData(null)
        val left = cropRect.left.toInt().coerceIn(0, source.width - 1)
        val top = cropRect.top.toInt().coerceIn(0, source.height - 1)
        val right = cropRect.right.toInt().coerceIn(left + 1, source.width)
        val bottom = cropRect.bottom.toInt().coerceIn(top + 1, source.height)
        return CroppedBitmapData(Bitmap.createBitmap(source, left, top, right - left, bottom - top))
    }

    /** The largest frame of the aspect ratio centred on the bitmap (all of it when free). */
    private fun updateFrame() {
        val source = bitmap ?: return
        val w = source.width.toFloat()
        val h = source.height.toFloat()
        if (aspectRatio == AspectRatio.ASPECT_FREE) {
            cropRect.set(0f, 0f, w, h)
        } else {
            val ratio = aspectRatio.widthRatio / aspectRatio.heightRatio
            val frameW = min(w, h * ratio)
            val frameH = frameW / ratio
            cropRect.set((w - frameW) / 2, (h - frameH) / 2, (w + frameW) / 2, (h + frameH) / 2)
        }
        cropRectListener?.invoke(RectF(cropRect))
        invalidate()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        if (pendingInitialized && w > 0 && h > 0) {
            pendingInitialized = false
            onInitialized?.invoke()
        }
    }

    private fun updateMatrix(source: Bitmap) {
        val scale = min(width / source.width.toFloat(), height / source.height.toFloat())
        viewMatrix.setScale(scale, scale)
        viewMatrix.postTranslate((width - source.width * scale) / 2, (height - source.height * scale) / 2)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val source = bitmap ?: return
        updateMatrix(source)
        canvas.drawBitmap(source, viewMatrix, null)
        val frame = RectF()
        viewMatrix.mapRect(frame, cropRect)
        val image = RectF(0f, 0f, source.width.toFloat(), source.height.toFloat())
        viewMatrix.mapRect(image)
        canvas.drawRect(image.left, image.top, image.right, frame.top, dimPaint)
        canvas.drawRect(image.left, frame.bottom, image.right, image.bottom, dimPaint)
        canvas.drawRect(image.left, frame.top, frame.left, frame.bottom, dimPaint)
        canvas.drawRect(frame.right, frame.top, image.right, frame.bottom, dimPaint)
        canvas.drawRect(frame, framePaint)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val source = bitmap ?: return false
        updateMatrix(source)
        val inverse = Matrix().also { viewMatrix.invert(it) }
        val point = floatArrayOf(event.x, event.y).also { inverse.mapPoints(it) }
        val x = point[0]
        val y = point[1]
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                val touchSlop = 48f * source.width / max(1f, width.toFloat())
                val corners = floatArrayOf(cropRect.left, cropRect.top, cropRect.right, cropRect.top,
                    cropRect.right, cropRect.bottom, cropRect.left, cropRect.bottom)
                dragCorner = (0 until 4).firstOrNull {
                    abs(corners[2 * it] - x) < touchSlop && abs(corners[2 * it + 1] - y) < touchSlop
                } ?: if (cropRect.contains(x, y)) 4 else -1
            }
            MotionEvent.ACTION_MOVE -> if (dragCorner >= 0) {
                drag(source, x - lastX, y - lastY)
                cropRectListener?.invoke(RectF(cropRect))
                invalidate()
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> dragCorner = -1
        }
        lastX = x
        lastY = y
        return true
    }

    /** Moves the frame (corner 4) or the dragged corner, keeping it inside the bitmap and in ratio. */
    private fun drag(source: Bitmap, dx: Float, dy: Float) {
        val w = source.width.toFloat()
        val h = source.height.toFloat()
        if (dragCorner == 4) {
            cropRect.offset(dx.coerceIn(-cropRect.left, w - cropRect.right), dy.coerceIn(-cropRect.top, h - cropRect.bottom))
            return
        }
        val minSize = min(w, h) / 10
        val left = dragCorner == 0 || dragCorner == 3
        val top = dragCorner == 0 || dragCorner == 1
        var newW = (cropRect.width() + if (left) -dx else dx).coerceIn(minSize, if (left) cropRect.right else w - cropRect.left)
        var newH = (cropRect.height() + if (top) -dy else dy).coerceIn(minSize, if (top) cropRect.bottom else h - cropRect.top)
        if (aspectRatio != AspectRatio.ASPECT_FREE) {
            val ratio = aspectRatio.widthRatio / aspectRatio.heightRatio
            newH = min(newH, newW / ratio)
            newW = newH * ratio
        }
        if (left) cropRect.left = cropRect.right - newW else cropRect.right = cropRect.left + newW
        if (top) cropRect.top = cropRect.bottom - newH else cropRect.bottom = cropRect.top + newH
    }
}
