/*
 * Holds process-wide mutable values as plain static fields with no synchronisation. Both ads are
 * null until something sets them, and the switch starts at 0, so the splash paywall is off by
 * default.
 */
package com.bumptech.glide

import com.google.android.gms.ads.nativead.NativeAd

/**
 * The app's entrance state (not Glide's): the native ads cached for the language ([languageNativeAd]) and
 * get-started ([getStartedNativeAd]) screens, and the "splashPremium" Remote Config switch
 * ([splashPremiumSwitch], non-zero shows the splash paywall).
 */
object EntranceState {
    @JvmField
    var languageNativeAd: NativeAd? = null

    @JvmField
    var getStartedNativeAd: NativeAd? = null

    @JvmField
    var splashPremiumSwitch: Int = 0
}
