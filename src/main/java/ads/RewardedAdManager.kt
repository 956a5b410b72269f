package ads

import android.app.Activity
import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.commons.adsconfig.enums.AdIdentifier

/** Rewarded interstitial ads; each callback runs once, when the ad is closed, fails or is not there. */
class RewardedAdManager {
    fun isLoaded(): Boolean = false

    fun load(
        activity: Activity?,
        adId: String,
        adIdentifier: AdIdentifier,
        isPremiumUser: Boolean,
        isNetworkAvailable: Boolean,
        callback: () -> Unit,
    ) {
        callback()
    }

    fun show(activity: Activity?, adIdentifier: AdIdentifier, callback: () -> Unit) {
        callback()
    }

    fun loadAndShow(
        activity: Activity?,
        adId: String,
        adIdentifier: AdIdentifier,
        isPremiumUser: Boolean,
        isNetworkAvailable: Boolean,
        callback: () -> Unit,
    ) {
        callback()
    }
}
