/*
 * Holds a zoom factor, pan offset and rotation, defaulting to no transform.
 */
package com.bramerel.beforeafter

import androidx.annotation.Keep
import androidx.compose.ui.geometry.Offset

@Keep
data class ZoomData(
    val zoom: Float = 1.0f,
    val pan: Offset = Offset(0f, 0f),
    val rotation: Float = 0f
)
