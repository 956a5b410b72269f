/*
 * Picks the ad layout from the screen size alone. Only the height counts, compared in dp against a
 * fixed threshold.
 */
package com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.commons.adsconfig

import android.app.Activity

/** Which ad layouts a screen may show. */
class AdsLayoutConfig {
    /**
     * For example, a screen 732 dp tall gets the large layout and one 640 dp tall gets the small
     * one.
     */
    companion object {
        /** The screen height (dp) from which a large native ad with its media fits. */
        private const val LARGE_NATIVE_MIN_HEIGHT_DP = 700

        /** A LARGE_ADJUSTED native ad takes the large layout on tall screens and the small one otherwise. */
        @JvmStatic
        fun canShowLargeNative(activity: Activity): Boolean =
            activity.resources.configuration.screenHeightDp >= LARGE_NATIVE_MIN_HEIGHT_DP
    }
}
