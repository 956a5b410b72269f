/*
 * Runs the splash screen: it logs a first-time or returning analytics event, fetches Remote
 * Config, then checks purchases, and afterwards navigates to onboarding for first-time users or
 * home otherwise. Tapping the ad container navigates immediately instead. showContent and
 * loadNativeAd set adReady and nativeAdLoaded, which onResume reads to decide whether the loader
 * shows and which container is visible. timeoutRunnable is posted to the main-looper handler on
 * each resume while no ad is ready, and it is removed on pause or on an ad tap.
 */
package com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.ui.fragments.flows.entrance

import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.R
import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.commons.adsconfig.enums.AdIdentifier
import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.commons.adsconfig.enums.NativeType
import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.core.base.BaseFragment
import com.belberen.billing.model.ConnectionState
import com.google.firebase.remoteconfig.ktx.remoteConfigSettings
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import t.RemoteConfigFetchListener
import u6.RemoteConfigSettingsFactory
import unnamed.AnalyticsLogger
import unnamed.DebouncedClickListener
import unnamed.FragmentSplashBinding
import unnamed.ResultError
import unnamed.ResultLoading
import unnamed.ResultSuccess
import unnamed.TimeoutRunnable

 class FragmentSplash : BaseFragment<FragmentSplashBinding>(R.layout.fragment_splash) {
    var skipCount=0
    var retryCount=0
    var waitCount=0
    val uiHandler = Handler(Looper.getMainLooper())
    var adShown=false
    var nativeAdLoaded=false
    var animationFinished=false
    var adReady=false
    val timeoutRunnable = TimeoutRunnable(this)
    /**
     * Lets the first showContent call through even if adReady is already true.
     */
    var firstRun = true

    override fun onBackPress() {

    }

    override fun onPause() {
        binding.lottieAnimation.pauseAnimation()
        // Removes every pending post of timeoutRunnable so it cannot fire while paused; onResume
        // posts it again if no ad is ready.
        uiHandler.removeCallbacks(timeoutRunnable)
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        binding.lottieAnimation.playAnimation()
        // Premium users get the same hidden loader as when an ad is ready.
        if (diComponent.appPreferences.isPremium() || adReady || nativeAdLoaded) {
            hideLoader()
        }else{

            binding.loader.visibility=View.VISIBLE
        }

       // Once an ad is ready, every resume shows the ad container in place of the splash content.
       if (adReady){
        binding.splashContent.visibility=View.GONE
        binding.splashAdContainer.visibility=View.VISIBLE

       }else{
           uiHandler.post(timeoutRunnable)

       }

    }

    override fun onViewReady() {

    }

    override fun onFirstViewCreated() {
        if (diComponent.appPreferences.isFirstTime()) {
            AnalyticsLogger.logEvent("SPLASH_FT")
        } else {
            AnalyticsLogger.logEvent("SPLASH_ST")
        }

        // This path navigates without waiting for the Remote Config and billing chain, after
        // cancelling the pending timeout.
        binding.splashAdContainer.setOnClickListener(DebouncedClickListener(500L) {
            adShown=true
            uiHandler.removeCallbacks(timeoutRunnable)
            proceedToNext()
        })

        // Billing starts only after Remote Config completes, and navigation only after billing
        // completes; when offline, fetchRemoteConfig continues at once.
        fetchRemoteConfig {
            initBilling {
                proceedToNext()
            }
        }


    }

    /**
     * Fetches Remote Config as the ui splash does (setDefaultsAsync with the defaults the app ships), then
     * runs [onComplete]; offline it goes on at once.
     */
    private fun fetchRemoteConfig(onComplete: () -> Unit) {
        val rcViewModel = diComponent.remoteConfigViewModel
        // Adapts the no-argument onComplete to a one-argument callback; the argument is ignored,
        // so callback(false) and an online result both simply continue.
        val callback: (Any?) -> Unit = { onComplete() }
        if (diComponent.internetManager.isConnected()) {
            val remoteConfig = rcViewModel.remoteConfig
            remoteConfig.setConfigSettingsAsync(remoteConfigSettings(RemoteConfigSettingsFactory(0)))
            remoteConfig.setDefaultsAsync(R.xml.remote_config_defaults)
            remoteConfig.fetchAndActivate().addOnCompleteListener(RemoteConfigFetchListener(10, rcViewModel, callback))
        } else {
            callback(false)
        }
    }

    private fun initBilling(onComplete: () -> Unit) {
        val productIds = listOf(
            "basic_product_dummy" ,
            "basic_product_monthly",
            "basic_product_yearly",
            "standard_product_weekly"
        )

        val billingManager = diComponent.billingManager
        billingManager.k.clear()
        billingManager.k.addAll(productIds)

        lifecycleScope.launch {
            val state = diComponent.billingManager.a()
            // Any state other than CONNECTED skips the purchase check and leaves the stored
            // premium flag unchanged.
            if (state != ConnectionState.CONNECTED) {
                onComplete()
                return@launch
            }
            // Wait for the first purchase result that is no longer loading
            val purchases = diComponent.billingManager.o.first { it !is ResultLoading }
            // Premium is set to whether the data is non-empty: one purchase gives true, none gives
            // false. An error only logs and keeps the stored flag.
            if (purchases is ResultSuccess) {
                diComponent.appPreferences.setPremium((purchases.data as Collection<*>).isNotEmpty())
            } else if (purchases is ResultError) {
                Log.e("BillingManager", "initBilling: " + purchases.message)
            }
            onComplete()
        }
    }

    fun proceedToNext() {
        if (diComponent.appPreferences.isFirstTime()) {
            navigateTo(R.id.fragmentSplash, R.id.action_fragmentSplash_to_fragmentOnboarding)
        } else {
            navigateTo(R.id.fragmentSplash, R.id.action_fragmentSplash_to_fragmentHome)

        }
    }

    fun showContent(){
        // adReady is set before the isAdded check, so even when the view is gone, a later onResume
        // still shows the ad container.
        if (firstRun || !adReady) {
            firstRun = false
            adReady=true
            if (!isAdded) return
            binding.splashContent.visibility=View.GONE
            binding.splashAdContainer.visibility=View.VISIBLE
            hideLoader()

        }
    }

    fun loadNativeAd() {
        if (!isAdded) return
        val factoryDefault = diComponent.nativeAdLoader
        factoryDefault.showInto(
            activity,
            binding.nativeAdPlaceholder,
            AdIdentifier.NATIVE_SPLASH,
            NativeType.BANNER,
            viewLifecycleOwner
        )
        // Set right after showInto returns, without waiting for any load result.
        nativeAdLoaded=true
        hideLoader()
    }


    fun hideLoader() {
        if (isAdded) {

            // INVISIBLE rather than GONE keeps the loader's layout space.
            binding.loader.visibility=View.INVISIBLE
        }
    }
}
