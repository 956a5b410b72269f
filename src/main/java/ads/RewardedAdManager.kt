/*
 * Does for rewarded interstitials what the interstitial manager does: it holds one ad, and one
 * request in flight is shared by all callers through the waiting list. load fills the slot, show
 * empties it before showing, and loadAndShow does both. There is no switch value here, so only
 * premium state and network decide whether anything loads.
 */
package ads

import android.app.Activity
import android.util.Log
import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.commons.adsconfig.enums.AdIdentifier
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAdLoadCallback
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import preferences.AppPreferences

/**
 * Rewarded interstitial ads; each callback runs once, when the ad is closed, fails or is not
 * there. A premium user or no network loads nothing.
 */
class RewardedAdManager : KoinComponent {
    private val appPreferences: AppPreferences by inject()
    private var rewardedAd: RewardedInterstitialAd? = null
    /**
     * True only while a request is in flight; later callers queue instead of starting another.
     */
    private var isLoading = false
    /** Who waits for the load in flight: (run when it loads, run when it fails). */
    private val waiting = mutableListOf<Pair<() -> Unit, () -> Unit>>()

    fun isLoaded(): Boolean = rewardedAd != null

    fun load(
        activity: Activity?,
        adId: String,
        adIdentifier: AdIdentifier,
        isPremiumUser: Boolean,
        isNetworkAvailable: Boolean,
        callback: () -> Unit,
    ) {
        if (activity == null || !canLoad(isPremiumUser, isNetworkAvailable)) {
            callback()
            return
        }
        // An ad already loaded waits for its show.
        if (rewardedAd != null) return
        // Only failure runs the callback; a successful load leaves the ad in the slot for show and
        // runs nothing here.
        loadRewarded(activity, adId, adIdentifier, onLoaded = {}, onFailed = once(callback))
    }

    fun show(activity: Activity?, adIdentifier: AdIdentifier, callback: () -> Unit) {
        val ad = rewardedAd
        if (activity == null || ad == null) {
            callback()
            return
        }
        // Emptied before showing, so a second show call cannot replay this ad and ends at once
        // instead.
        rewardedAd = null
        // Whichever full-screen event comes first lets the caller go on, and only once.
        val done = once(callback)
        ad.setFullScreenContentCallback(object : FullScreenContentCallback() {
            override fun onAdDismissedFullScreenContent() = done()

            override fun onAdFailedToShowFullScreenContent(error: AdError) {
                Log.d("AdsInformation", "[${adIdentifier.name}] reward Ad is FailedToShowFullScreenContent $error")
                done()
            }
        })
        // The caller goes on when the ad is closed, whether the reward was earned or not.
        ad.show(activity) { }
    }

    fun loadAndShow(
        activity: Activity?,
        adId: String,
        adIdentifier: AdIdentifier,
        isPremiumUser: Boolean,
        isNetworkAvailable: Boolean,
        callback: () -> Unit,
    ) {
        if (activity == null || !canLoad(isPremiumUser, isNetworkAvailable)) {
            callback()
            return
        }
        if (rewardedAd != null) {
            // A held ad is shown straight away, with no new request.
            show(activity, adIdentifier, callback)
            return
        }
        val done = once(callback)
        // If several loadAndShow calls share one request, the first to show takes the ad; the rest
        // find the slot empty, and their callbacks run at once.
        loadRewarded(activity, adId, adIdentifier, onLoaded = { show(activity, adIdentifier, done) }, onFailed = done)
    }

    private fun loadRewarded(
        activity: Activity,
        adId: String,
        adIdentifier: AdIdentifier,
        onLoaded: () -> Unit,
        onFailed: () -> Unit,
    ) {
        // Queued even while loading; only the first caller sends the request.
        waiting += onLoaded to onFailed
        if (isLoading) return
        isLoading = true
        Log.d("AdsInformation", "[${adIdentifier.name}] reward Ad is loading")
        RewardedInterstitialAd.load(activity, adId, AdRequest.Builder().build(), object : RewardedInterstitialAdLoadCallback() {
            override fun onAdLoaded(ad: RewardedInterstitialAd) {
                rewardedAd = ad
                endLoad().forEach { it.first() }
            }

            override fun onAdFailedToLoad(error: LoadAdError) {
                Log.d("AdsInformation", "[${adIdentifier.name}] reward Ad is FailedToLoad $error")
                endLoad().forEach { it.second() }
            }
        })
    }

    private fun endLoad(): List<Pair<() -> Unit, () -> Unit>> {
        isLoading = false
        // The copy is taken and the list cleared before waiters run, so a waiter that loads again
        // starts a fresh request.
        return waiting.toList().also { waiting.clear() }
    }

    /**
     * Either the caller's flag or the stored premium state blocks the load, as does a missing
     * network.
     */
    private fun canLoad(isPremiumUser: Boolean, isNetworkAvailable: Boolean): Boolean =
        !isPremiumUser && !appPreferences.isPremium() && isNetworkAvailable
}
