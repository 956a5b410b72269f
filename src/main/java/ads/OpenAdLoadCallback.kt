/*
 * Acts on whatever activity AdManager tracks when the result arrives. A result that comes after
 * the ad screen has gone therefore changes nothing.
 */
package ads

import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.commons.adsconfig.enums.AdIdentifier
import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.ui.activities.InterstitialActivity
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import unnamed.AdSession
import unnamed.AdState
import unnamed.InterstitialAdCallback
import unnamed.LogUtils

/**
 * The app-open ad's load result: a loaded ad shows in InterstitialActivity (which closes once it
 * shows); with no ad the activity closes at once.
 */
class OpenAdLoadCallback(private val adManager: AdManager) : AppOpenAd.AppOpenAdLoadCallback() {
    override fun onAdLoaded(ad: AppOpenAd) {
        // After the 7 s timeout the activity is gone and the ad is not shown.
        val activity = adManager.currentActivity as? InterstitialActivity ?: return
        // The ad is stored in AdState and given a callback bound to this activity before it is
        // shown.
        AdState.activeAd = ad
        ad.setFullScreenContentCallback(InterstitialAdCallback(AdSession(AdIdentifier.OPEN_APP, activity)))
        ad.show(activity)
    }

    override fun onAdFailedToLoad(error: LoadAdError) {
        LogUtils.logJoined("[", AdIdentifier.OPEN_APP.name, "] open Ad is FailedToLoad $error", "AdsInformation")
        val activity = adManager.currentActivity as? InterstitialActivity ?: return
        // An activity already finishing is left alone, so finish is not called on it twice.
        if (!activity.isFinishing) activity.finish()
    }
}
