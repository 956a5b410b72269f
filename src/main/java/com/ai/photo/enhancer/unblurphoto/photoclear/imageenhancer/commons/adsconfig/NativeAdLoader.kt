/*
 * Shares one native ad request between screens. loadAd starts at most one load at a time and
 * queues each caller's callback in waiting. When the load ends, loadEnded runs every queued
 * callback once, then pendingCallback. showInto shows the ad it holds; if a load is running it
 * shows the shimmer and queues itself to run again; otherwise it hides the placeholder.
 * loadNativeAd combines both steps for one placeholder, and clear destroys the ad so the next
 * loadAd fetches a new one.
 */
package com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.commons.adsconfig

import android.app.Activity
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import callbacks.NativeAdCallback
import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.R
import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.commons.adsconfig.enums.AdIdentifier
import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.commons.adsconfig.enums.NativeType
import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.commons.adsconfig.views.NativeAdPlaceholderView
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import preferences.AppPreferences

/**
 * Loads native ads and shows them in a NativeAdPlaceholderView. One loader serves every placement
 * and keeps at most one ad. A premium user, a switch (mode) of 0 or no network loads nothing.
 */
class NativeAdLoader : KoinComponent {
    /**
     * loadAd treats a non-null value as already loaded and calls back at once without a request.
     */
    @JvmField var nativeAd: NativeAd? = null
    /**
     * Set when a load starts and reset by clear(). While it is true, further loadAd calls only
     * queue their callback.
     */
    @JvmField var isLoading = false
    /** Set by a screen that waits for the load in flight; run once when it ends. */
    @JvmField var pendingCallback: (() -> Unit)? = null

    private val appPreferences: AppPreferences by inject()
    /**
     * Callbacks waiting for the current load; loadEnded empties it.
     */
    private val waiting = mutableListOf<() -> Unit>()

    /**
     * Requests a native ad; [callback] runs once, when the load ends (loaded or not) or is not
     * made. [flag] is true from the exit screen and the splash and false from the language screen;
     * the code does not tell what it switches, and the load does not depend on it.
     */
    fun loadAd(
        flag: Boolean,
        activity: Activity?,
        adId: String,
        adIdentifier: AdIdentifier,
        mode: Int,
        isPremiumUser: Boolean,
        isNetworkAvailable: Boolean,
        callback: () -> Unit,
    ) {
        // These checks come before queuing, so a refused request, or one that finds an ad already
        // held, calls back before loadAd returns.
        if (activity == null || !canLoad(mode, isPremiumUser, isNetworkAvailable) || nativeAd != null) {
            callback()
            return
        }
        // The callback is queued before the isLoading test, so a second caller during a running
        // load still runs when that load ends.
        waiting += callback
        if (isLoading) return
        isLoading = true
        Log.d("AdsInformation", "[${adIdentifier.name}] native Ad is loading")
        // Success and failure both go to loadEnded, so waiting callers run either way.
        AdmobPreLoadNativeAdsGetStartedLoadNativeAdsCoroutine(activity, adId, this, object : NativeAdCallback {
            override fun onNativeAdLoaded(nativeAd: NativeAd) = loadEnded()

            override fun onNativeAdFailedToLoad(error: LoadAdError) = loadEnded()
        }).loadNativeAds()
    }

    /**
     * Shows the loaded ad in [placeholder]. While a load is in flight the placeholder shows its
     * shimmer and the ad (or nothing) follows when the load ends; with no ad it is hidden.
     */
    fun showInto(
        activity: Activity?,
        placeholder: NativeAdPlaceholderView,
        adIdentifier: AdIdentifier,
        nativeType: NativeType,
        lifecycleOwner: LifecycleOwner,
    ) {
        // The shimmer type is set first, so it matches the layout even when the shimmer only shows
        // later.
        placeholder.setShimmerType(nativeType)
        val ad = nativeAd
        // A null activity falls through to the branches below even when an ad is held: shimmer if
        // a load is running, hidden otherwise.
        if (ad != null && activity != null) {
            placeholder.visibility = View.VISIBLE
            populate(activity, placeholder, ad, nativeType, lifecycleOwner)
        } else if (isLoading) {
            placeholder.visibility = View.VISIBLE
            placeholder.showShimmer()
            // The queued retry only runs if the owner is still at least CREATED when the load
            // ends, so a destroyed screen's placeholder is not filled.
            waiting += {
                if (lifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED)) {
                    showInto(activity, placeholder, adIdentifier, nativeType, lifecycleOwner)
                }
            }
        } else {
            placeholder.visibility = View.GONE
        }
    }

    /** Loads an ad straight into [placeholder], which shimmers meanwhile; [callback] runs once at the end. */
    fun loadNativeAd(
        activity: Activity?,
        placeholder: NativeAdPlaceholderView,
        adId: String,
        adIdentifier: AdIdentifier,
        mode: Int,
        isPremiumUser: Boolean,
        isNetworkAvailable: Boolean,
        nativeType: NativeType,
        callback: () -> Unit,
        lifecycleOwner: LifecycleOwner,
    ) {
        placeholder.setShimmerType(nativeType)
        if (activity == null || !canLoad(mode, isPremiumUser, isNetworkAvailable)) {
            placeholder.visibility = View.GONE
            callback()
            return
        }
        placeholder.visibility = View.VISIBLE
        placeholder.showShimmer()
        // Passes flag false. The end callback first shows the ad (if the owner is still at least
        // CREATED), then calls the caller's callback, so the caller finds the placeholder already
        // filled. If an ad is already held, this all happens before loadAd returns.
        loadAd(false, activity, adId, adIdentifier, mode, isPremiumUser, isNetworkAvailable) {
            if (lifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED)) {
                showInto(activity, placeholder, adIdentifier, nativeType, lifecycleOwner)
            }
            callback()
        }
    }

    fun clear() {
        nativeAd?.destroy()
        nativeAd = null
        isLoading = false
    }

    /**
     * Both the caller's premium flag and the stored one must be false, and mode 0 turns native ads
     * off. For example, mode 1 with no premium anywhere and network on gives true; the same with
     * stored premium gives false.
     */
    private fun canLoad(mode: Int, isPremiumUser: Boolean, isNetworkAvailable: Boolean): Boolean =
        mode != 0 && !isPremiumUser && !appPreferences.isPremium() && isNetworkAvailable

    private fun loadEnded() {
        // The list is copied and cleared before any callback runs. A callback that queues again,
        // such as showInto's retry, is then kept for the next load instead of running now or
        // changing the list during iteration.
        val callbacks = waiting.toList()
        waiting.clear()
        // pendingCallback is taken and nulled before the callbacks run, so a callback can set a
        // new one without it being dropped.
        val pending = pendingCallback
        pendingCallback = null
        callbacks.forEach { it() }
        pending?.invoke()
    }

    private fun populate(
        activity: Activity,
        placeholder: NativeAdPlaceholderView,
        ad: NativeAd,
        nativeType: NativeType,
        lifecycleOwner: LifecycleOwner,
    ) {
        // SMALL and MEDIUM share one layout, and LARGE_ADJUSTED falls back to the small layout on
        // screens under the height threshold.
        val layout = when (nativeType) {
            NativeType.BANNER -> R.layout.admob_native_banner_new
            NativeType.SMALL, NativeType.MEDIUM -> R.layout.admob_native_small
            NativeType.LARGE -> R.layout.admob_native_banner_new_with_media
            NativeType.CUSTOM_UP -> R.layout.admob_native_custom_up
            NativeType.CUSTOM_DOWN -> R.layout.admob_native_custom_down
            NativeType.LARGE_ADJUSTED ->
                if (AdsLayoutConfig.canShowLargeNative(activity)) R.layout.admob_native_large else R.layout.admob_native_small
            NativeType.FIX -> R.layout.admob_native_fix
        }
        // Inflated without a parent and then added. Each layout's root must be a NativeAdView, or
        // the cast throws.
        val adView = LayoutInflater.from(activity).inflate(layout, null) as NativeAdView
        // Existing children are removed first, so showing again replaces the ad instead of
        // stacking a second one.
        placeholder.removeAllViews()
        placeholder.addView(adView)
        // Every asset view is looked up by id and may be absent from a layout; the safe calls then
        // leave that asset unset.
        adView.mediaView = adView.findViewById(R.id.ad_media)
        // For a headline laid out with marquee, isSelected lets the text scroll.
        adView.headlineView = adView.findViewById<TextView>(R.id.ad_headline)?.apply { text = ad.headline; isSelected = true }
        // A missing body or call to action keeps its space; a missing icon gives its space up.
        adView.bodyView = adView.findViewById<TextView>(R.id.ad_body)?.apply {
            visibility = if (ad.body == null) View.INVISIBLE else View.VISIBLE
            text = ad.body
        }
        adView.callToActionView = adView.findViewById<Button>(R.id.ad_call_to_action)?.apply {
            visibility = if (ad.callToAction == null) View.INVISIBLE else View.VISIBLE
            text = ad.callToAction
        }
        adView.iconView = adView.findViewById<ImageView>(R.id.ad_app_icon)?.apply {
            visibility = if (ad.icon == null) View.GONE else View.VISIBLE
            setImageDrawable(ad.icon?.drawable)
        }
        // setNativeAd comes after all asset views are assigned, so the SDK registers them with the
        // ad.
        adView.setNativeAd(ad)
        // The inflated view is destroyed with its owner; the held NativeAd itself is destroyed
        // only by clear().
        lifecycleOwner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) adView.destroy()
        })
    }
}
