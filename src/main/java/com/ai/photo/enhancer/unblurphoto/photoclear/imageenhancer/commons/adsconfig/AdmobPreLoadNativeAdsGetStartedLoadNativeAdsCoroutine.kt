/*
 * Builds and starts a single AdMob native ad load for the given activity and ad unit. Loaded ads
 * are routed to NativeAdLoadedHandler and ad events to NativeAdListenerAdapter.
 */
package com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.commons.adsconfig

import android.app.Activity

import ads.NativeAdListenerAdapter

import callbacks.NativeAdCallback

import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.nativead.NativeAdOptions

import nativeads.NativeAdLoadedHandler

internal class AdmobPreLoadNativeAdsGetStartedLoadNativeAdsCoroutine(
    private val activity: Activity,
    private val adUnitId: String,
    private val adStateHolder: NativeAdLoader,
    private val nativeAdListener: NativeAdCallback
) {

    fun loadNativeAds() {
        // Both the loaded-ad handler and the ad listener receive the same holder and callback.
        val nativeAdBuilder = AdLoader.Builder(activity, adUnitId)
            .forNativeAd(NativeAdLoadedHandler(adStateHolder, nativeAdListener))
            .withAdListener(NativeAdListenerAdapter(adStateHolder, nativeAdListener))
            .withNativeAdOptions(
                NativeAdOptions.Builder()
                    // 1: AdChoices icon in the top right corner
                    .setAdChoicesPlacement(1)
                    .build()
            )
            .build()

        // Each call builds a fresh AdLoader and empty request, so repeated calls start separate
        // loads.
        nativeAdBuilder.loadAd(AdRequest.Builder().build())
    }

}
