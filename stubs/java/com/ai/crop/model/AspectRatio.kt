// Stand-in for the crop module com.ai.crop (a renamed Croppy fork, not served): the crop frame's aspect ratios.
package com.ai.crop.model

/** A crop frame shape, width to height; ASPECT_FREE leaves the frame's shape to the user. */
enum class AspectRatio(val widthRatio: Float, val heightRatio: Float) {
    ASPECT_FREE(0f, 0f),
    ASPECT_INS_1_1(1f, 1f),
    ASPECT_INS_4_5(4f, 5f),
    ASPECT_INS_STORY(9f, 16f),
    ASPECT_4_3(4f, 3f),
    ASPECT_16_9(16f, 9f),
}
