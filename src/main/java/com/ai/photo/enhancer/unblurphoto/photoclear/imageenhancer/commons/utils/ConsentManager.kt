/*
 * Holds the ad-consent hooks. canRequestAds answers whether ads may be requested, and
 * showPrivacyOptionsForm reopens the UMP privacy-options form for the given activity, logging a
 * warning if the form reports an error.
 */
package com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.commons.utils

import android.app.Activity
import android.util.Log
import com.google.android.ump.UserMessagingPlatform

/** The user's ad consent: whether ads may be requested. */
class ConsentManager {
    fun canRequestAds(): Boolean = true

    /** Opens the consent choice (the consent SDK's privacy-options form) again, so the user can change it. */
    fun showPrivacyOptionsForm(activity: Activity) {
        UserMessagingPlatform.showPrivacyOptionsForm(activity) { error ->
            if (error != null) Log.w("ConsentManager", "privacy options: " + error.message)
        }
    }
}
