/*
 * Describes one selectable entry: an image resource id, a name string, a crop aspect ratio and a
 * selection flag.
 */
package com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.helpers.models

import androidx.annotation.Keep
import com.ai.crop.model.AspectRatio

/**
 * Keep stops code shrinking from removing or renaming this class; toggling selected changes equals
 * and hashCode.
 */
@Keep
data class DpItem(
    val socialMediaImageRes: Int,
    val aspectRatioNameRes: String,
    val aspectRatio: AspectRatio,
    var selected: Boolean
)
