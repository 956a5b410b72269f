/*
 * Names each ad placement. NativeAdLoader uses only the name, in its log lines.
 */
package com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.commons.adsconfig.enums

/** The ad placements of the app. */
enum class AdIdentifier {
    BANNER_HOME,
    BANNER_LANGUAGE,
    INTER_COLLECTION_ITEM,
    INTER_ENHANCER_BACK_PRESS,
    INTER_ENHANCE_SCREEN,
    INTER_PREMIUM_CLOSE,
    INTER_RESULT_SCREEN,
    INTER_SAVE_SCREEN,
    INTER_SPLASH,
    NATIVE_EXIT,
    NATIVE_GET_STARTED,
    NATIVE_LANGUAGE,
    NATIVE_RESULT,
    NATIVE_SPLASH,
    OPEN_APP,
    REWARD_INTER_ENHANCE,
    REWARD_INTER_SAVE,
}
