/*
 * Animates the zoom state's pan back to zero offset.
 */
package com.bramerel.beforeafter

internal suspend fun tapPanAnimation(zoomState: ZoomState) {
    zoomState.animatePanTo()
}
