/*
 * Stores mutable zoom state: scale, focus point and optional scale type.
 */
package com.ai.touchview.model

import android.widget.ImageView

import androidx.annotation.Keep

@Keep
data class ZoomVariables(
    var scale: Float,
    var focusX: Float,
    var focusY: Float,
    var scaleType: ImageView.ScaleType?
)
