/*
 * Animates the zoom state's zoom factor back to 1, unzoomed.
 */
package com.bramerel.beforeafter

internal suspend fun tapZoomAnimation(zoomState: ZoomState) {
    zoomState.animateZoomTo()
}
