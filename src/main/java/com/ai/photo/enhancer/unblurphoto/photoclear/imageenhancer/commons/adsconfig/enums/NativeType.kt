/*
 * Chooses the layout in NativeAdLoader.populate; SMALL and MEDIUM map to the same layout.
 */
package com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.commons.adsconfig.enums

/** The layouts a native ad can be shown in. */
enum class NativeType {
    BANNER,
    SMALL,
    MEDIUM,
    LARGE,
    LARGE_ADJUSTED,
    FIX,
    CUSTOM_UP,
    CUSTOM_DOWN,
}
