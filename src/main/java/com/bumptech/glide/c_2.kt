package com.bumptech.glide

import com.google.android.gms.ads.nativead.NativeAd

/**
 * The app's static holder (not Glide's): the native ads cached for the language ([c]) and get-started
 * ([d]) screens, and the "splashPremium" Remote Config switch ([j], non-zero shows the splash paywall).
 */
object c_2 {
    @JvmField
    var c: NativeAd? = null

    @JvmField
    var d: NativeAd? = null

    @JvmField
    var j: Int = 0
}
