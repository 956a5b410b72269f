/*
 * Keeps a view's pan and zoom in animatables. Gesture updates snap both values at once, with zoom
 * clamped to 1–5 and pan limited so the zoomed content still covers the bounds. The animate calls
 * glide them back to the identity state. Each update starts from the current animatable values, so
 * successive gesture events build on one another.
 */
package com.bramerel.beforeafter

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.VectorConverter
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.IntSize
import kotlinx.coroutines.coroutineScope

internal class ZoomState {
    private val minZoom = 1f
    private val maxZoom = 5f

    val panAnimatable = Animatable(
        initialValue = Offset.Zero,
        typeConverter = Offset.VectorConverter,
    )

    val zoomAnimatable = Animatable(
        initialValue = 1f,
    )

    val rotationAnimatable = Animatable(
        initialValue = 0f,
    )

    suspend fun updateZoomState(
        size: IntSize,
        panChange: Offset,
        zoomChange: Float,
        rotationChange: Float,
    ) {
        // 1. PAN
        val pan = panAnimatable.value

        // 2. ZOOM
        val zoom = (zoomAnimatable.value * zoomChange)
            .coerceIn(minimumValue = minZoom, maximumValue = maxZoom)

        // Largest pan along one axis that keeps the zoomed content covering the bounds
        fun maxPanFor(valueMaxIntSize: Float): Float {
            // Example: a width of 1000 at zoom 3 gives 1000 * 2 / 2 = 1000, so x pan stays within
            // ±1000; at zoom 1 the limit is 0, so no pan is allowed.
            return (valueMaxIntSize * (zoom - 1f) / 2f).takeIf { it >= 0 } ?: 0f
        }

        val xMax: Float = maxPanFor(size.width.toFloat())
        val yMax: Float = maxPanFor(size.height.toFloat())

        // The pan delta is scaled by the new zoom, so the same drag moves further when zoomed in.
        val panChanged: Offset = pan + panChange.times(zoom)

        val finalX: Float = panChanged.x.coerceIn(-xMax, xMax)
        val finalY: Float = panChanged.y.coerceIn(-yMax, yMax)

        // snapTo stops any running animation on the same animatable, so a gesture takes over from
        // a reset that is still in progress.
        snapPanTo(Offset(x = finalX, y = finalY))
        snapZoomTo(zoom)
    }

    suspend fun animatePanTo() = coroutineScope {
        panAnimatable.animateTo(
            targetValue = Offset(0f, 0f),
        )
    }

    suspend fun animateZoomTo() = coroutineScope {
        zoomAnimatable.animateTo(1f)
    }

    private suspend fun snapPanTo(offset: Offset) = coroutineScope {
        panAnimatable.snapTo(offset)
    }

    private suspend fun snapZoomTo(zoom: Float) = coroutineScope {
        zoomAnimatable.snapTo(zoom)
    }
}
