/*
 * Keeps at most one loaded interstitial and one banner view. Interstitial requests are shared:
 * every caller that asks while a request is running joins the waiting list, and the single result
 * runs all their success or failure actions. load only fills the slot for a later show; show
 * empties the slot before showing, so each ad is seen once; loadAndShow does both. Every path
 * first passes canLoad, which checks the switch value, premium state and network.
 */
package ads

import android.app.Activity
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewGroup
import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.commons.adsconfig.enums.AdIdentifier
import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.commons.adsconfig.enums.CollapsiblePositionType
import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.commons.adsconfig.enums.NativeType
import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.commons.adsconfig.views.NativeAdPlaceholderView
import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import preferences.AppPreferences

/**
 * Interstitial and banner ads. Each callback runs once, when the ad is closed, fails or is not
 * there; a premium user, a switch of 0 or no network loads nothing.
 */
class AdsManager : KoinComponent {
    private val appPreferences: AppPreferences by inject()
    private var interstitialAd: InterstitialAd? = null
    /**
     * True only between sending an interstitial request and its result, so no second request
     * starts meanwhile.
     */
    private var isLoading = false
    /** Who waits for the load in flight: (run when it loads, run when it fails). */
    private val waiting = mutableListOf<Pair<() -> Unit, () -> Unit>>()
    private var bannerView: AdView? = null

    fun isLoaded(): Boolean = interstitialAd != null

    fun load(
        activity: Activity?,
        adId: String,
        adIdentifier: AdIdentifier,
        retryAttempt: Int,
        isPremiumUser: Boolean,
        isNetworkAvailable: Boolean,
        adCallback: () -> Unit,
    ) {
        // A null activity or a load not allowed ends the placement at once through its callback.
        if (activity == null || !canLoad(retryAttempt, isPremiumUser, isNetworkAvailable)) {
            adCallback()
            return
        }
        // An ad already loaded waits for its show.
        if (interstitialAd != null) return
        // The callback is wired to failure only: when the ad loads, or one is already held, this
        // call never runs it, and the ad waits for show.
        loadInterstitial(activity, adId, adIdentifier, onLoaded = {}, onFailed = once(adCallback))
    }

    fun show(activity: Activity?, adIdentifier: AdIdentifier, adCallback: () -> Unit) {
        val ad = interstitialAd
        if (activity == null || ad == null) {
            adCallback()
            return
        }
        // An interstitial shows once; the next placement loads its own.
        interstitialAd = null
        // Whichever full-screen event comes first lets the caller go on, and only once.
        val done = once(adCallback)
        ad.setFullScreenContentCallback(object : FullScreenContentCallback() {
            override fun onAdDismissedFullScreenContent() = done()

            override fun onAdFailedToShowFullScreenContent(error: AdError) {
                Log.d("AdsInformation", "[${adIdentifier.name}] inter Ad is FailedToShowFullScreenContent $error")
                done()
            }
        })
        ad.show(activity)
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
        if (activity == null || !canLoad(retryAttempt, isPremiumUser, isNetworkAvailable)) {
            adCallback()
            return
        }
        if (interstitialAd != null) {
            // An ad filled earlier by load is shown at once, with no new request.
            show(activity, adIdentifier, adCallback)
            return
        }
        val done = once(adCallback)
        // If two loadAndShow calls wait on one request, the first to run shows the ad and empties
        // the slot; the second finds no ad in show, and its callback runs at once.
        loadInterstitial(activity, adId, adIdentifier, onLoaded = { show(activity, adIdentifier, done) }, onFailed = done)
    }

    /**
     * Loads a banner into [container]: a banner shimmer shows while it loads, the banner takes its
     * place when it comes, and the container collapses (GONE) when none comes.
     */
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
        // mode carries the switch value; 0 hides the container just as a premium user or no
        // network does.
        if (activity == null || !canLoad(mode, isPremiumUser, isNetworkAvailable)) {
            container.visibility = View.GONE
            callback()
            return
        }
        // The previous banner is destroyed and forgotten before the new one is built, so one
        // AdView at most stays alive.
        destroyBanner()
        val placeholder = NativeAdPlaceholderView(activity).apply { setShimmerType(NativeType.BANNER) }
        container.removeAllViews()
        container.addView(placeholder)
        container.visibility = View.VISIBLE
        val adView = AdView(activity)
        adView.setAdUnitId(adId)
        adView.setAdSize(AdSize.BANNER)
        val done = once(callback)
        adView.setAdListener(object : AdListener() {
            override fun onAdLoaded() {
                // The banner goes inside the shimmer view, not straight into the container; a
                // successful load never runs the callback.
                placeholder.addView(adView)
            }

            override fun onAdFailedToLoad(error: LoadAdError) {
                Log.d("AdsInformation", "[${adIdentifier.name}] banner Ad is FailedToLoad $error")
                container.removeAllViews()
                container.visibility = View.GONE
                done()
            }
        })
        bannerView = adView
        val request = AdRequest.Builder()
        if (collapsiblePosition == CollapsiblePositionType.BOTTOM) {
            // Only the bottom position adds the collapsible extra; every other position requests a
            // plain banner.
            request.addNetworkExtrasBundle(AdMobAdapter::class.java, Bundle().apply { putString("collapsible", "bottom") })
        }
        Log.d("AdsInformation", "[${adIdentifier.name}] banner Ad is loading")
        adView.loadAd(request.build())
    }

    fun destroyBanner() {
        bannerView?.destroy()
        bannerView = null
    }

    private fun loadInterstitial(
        activity: Activity,
        adId: String,
        adIdentifier: AdIdentifier,
        onLoaded: () -> Unit,
        onFailed: () -> Unit,
    ) {
        // Every caller is queued, even while a request runs; only the first starts the network
        // request.
        waiting += onLoaded to onFailed
        if (isLoading) return
        isLoading = true
        Log.d("AdsInformation", "[${adIdentifier.name}] inter Ad is loading")
        InterstitialAd.load(activity, adId, AdRequest.Builder().build(), object : InterstitialAdLoadCallback() {
            override fun onAdLoaded(ad: InterstitialAd) {
                interstitialAd = ad
                // All waiters run their success action; among loadAndShow waiters, the first takes
                // the ad.
                endLoad().forEach { it.first() }
            }

            override fun onAdFailedToLoad(error: LoadAdError) {
                Log.d("AdsInformation", "[${adIdentifier.name}] inter Ad is FailedToLoad $error")
                endLoad().forEach { it.second() }
            }
        })
    }

    private fun endLoad(): List<Pair<() -> Unit, () -> Unit>> {
        isLoading = false
        // The copy is taken and the list cleared before waiters run, so a waiter that loads again
        // fills the new list and, with isLoading already false, starts its own request.
        return waiting.toList().also { waiting.clear() }
    }

    /**
     * Either the caller's flag or the stored premium state blocks the load, as do a switch of 0
     * and a missing network.
     */
    private fun canLoad(mode: Int, isPremiumUser: Boolean, isNetworkAvailable: Boolean): Boolean =
        mode != 0 && !isPremiumUser && !appPreferences.isPremium() && isNetworkAvailable
}

/** The callback, made to run at most once. */
internal fun once(callback: () -> Unit): () -> Unit {
    // Each call of once gets its own flag, so wrapping an already wrapped callback again still
    // runs it at most once.
    var called = false
    return {
        if (!called) {
            called = true
            callback()
        }
    }
}
