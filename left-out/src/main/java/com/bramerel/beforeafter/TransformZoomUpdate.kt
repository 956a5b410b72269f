/*
 * Passes a transform gesture's pan and zoom deltas to the zoom state, using the pointer input
 * area's size to bound the pan.
 */
package com.bramerel.beforeafter

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputScope

internal suspend fun transformZoomUpdate(
    zoomState: ZoomState,
    inputScope: PointerInputScope,
    pan: Offset,
    zoom: Float,
) {
    zoomState.updateZoomState(
        size = inputScope.size,
        panChange = pan,
        zoomChange = zoom,
        rotationChange = 1f
    )
}
