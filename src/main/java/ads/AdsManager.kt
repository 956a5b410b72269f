package ads

import android.app.Activity
import android.view.ViewGroup
import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.commons.adsconfig.enums.AdIdentifier
import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.commons.adsconfig.enums.CollapsiblePositionType

/**
 * Interstitial and banner ads. Each callback runs once, when the ad is closed, fails or is not
 * there; a premium user, a switch of 0 or no network loads nothing.
 */
class AdsManager {
    fun isLoaded(): Boolean = false

    fun load(
        activity: Activity?,
        adId: String,
        adIdentifier: AdIdentifier,
        retryAttempt: Int,
        isPremiumUser: Boolean,
        isNetworkAvailable: Boolean,
        adCallback: () -> Unit,
    ) {
        adCallback()
    }

    fun show(activity: Activity?, adIdentifier: AdIdentifier, adCallback: () -> Unit) {
        adCallback()
    }

    fun loadAndShow(
        activity: Activity?,
        adId: String,
        adIdentifier: AdIdentifier,
        retryAttempt: Int,
        isPremiumUser: Boolean,
        isNetworkAvailable: Boolean,
        adCallback: () -> Unit,
    ) {
        adCallback()
    }

    fun loadBanner(
        activity: Activity?,
        container: ViewGroup,
        adId: String,
        adIdentifier: AdIdentifier,
        mode: Int,
        isPremiumUser: Boolean,
        isNetworkAvailable: Boolean,
        collapsiblePosition: CollapsiblePositionType,
        callback: () -> Unit,
    ) {
        container.visibility = android.view.View.GONE
        callback()
    }

    fun destroyBanner() {
    }
}
