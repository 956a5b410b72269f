package com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.commons.adsconfig

import android.app.Activity

/** Which ad layouts a screen may show. */
class AdsLayoutConfig {
    companion object {
        /** A large native template fits only on a screen at least [MIN_LARGE_HEIGHT_DP] dp high. */
        @JvmStatic
        fun canShowLargeNative(activity: Activity): Boolean {
            val metrics = activity.resources.displayMetrics
            return metrics.heightPixels / metrics.density >= MIN_LARGE_HEIGHT_DP
        }

        private const val MIN_LARGE_HEIGHT_DP = 640f
    }
}
