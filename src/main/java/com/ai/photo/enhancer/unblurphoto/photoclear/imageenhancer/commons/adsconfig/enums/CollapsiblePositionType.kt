/*
 * Lists the banner collapse choices; BOTTOM is the only collapsing position.
 */
package com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.commons.adsconfig.enums

/** Where a collapsible banner collapses to, or NONE for a plain banner. */
enum class CollapsiblePositionType {
    NONE,
    BOTTOM,
}
