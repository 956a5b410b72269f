package com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.ui.fragments.splash.getstarted

import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.R
import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.commons.adsconfig.AdsLayoutConfig
import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.commons.adsconfig.enums.NativeType
import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.ui.fragments.base.BaseFragment
import com.airbnb.lottie.LottieDrawable
import com.bumptech.glide.c_2
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAdView
import np.NPFog
import unnamed.AnalyticsLogger
import unnamed.DebouncedClickListener
import unnamed.GetStartedFragmentBinding

/**
 * Onboarding "get started" screen. It logs the step, loops an animation and shows a native ad in
 * the placeholder when c_2.d is set.
 */
class FragmentGetStarted : BaseFragment<GetStartedFragmentBinding>(R.layout.fragment_get_started) {

    override fun onBackPress() {

    }

    override fun setUpViews() {
        AnalyticsLogger.logEvent("ONBOARD_GET_STARTED")
        binding.animationView.apply {
            // Loops without end; onPause cancels it so it does not run while the screen is not in
            // front.
            repeatCount = LottieDrawable.INFINITE
            playAnimation()
        }

        val fragmentActivity = activity
        val adsPlaceHolder = binding.adsPlaceHolder
        // Fixed to SMALL, so only that branch runs. The when still has to list every NativeType
        // value to compile.
        val nativeType = NativeType.SMALL
        if (fragmentActivity != null) {
            // With no ad, the placeholder is GONE so it takes no space.
            if (c_2.d != null) {
                adsPlaceHolder.visibility = View.VISIBLE
                try {
                    // Copied into a local so the null check holds while the ad is bound.
                    val nativeAd = c_2.d
                    if (nativeAd != null) {
                        val inflater = LayoutInflater.from(fragmentActivity)
                        val adView = when (nativeType) {
                            // Inflated with no parent, so the layout root's own layout params are
                            // dropped and the placeholder's defaults apply.
                            NativeType.BANNER -> inflater.inflate(R.layout.admob_native_banner_new, null) as NativeAdView
                            NativeType.SMALL, NativeType.MEDIUM -> inflater.inflate(R.layout.admob_native_small, null) as NativeAdView
                            NativeType.LARGE -> inflater.inflate(R.layout.admob_native_banner_new_with_media, null) as NativeAdView
                            NativeType.CUSTOM_UP -> inflater.inflate(R.layout.admob_native_custom_up, null) as NativeAdView
                            NativeType.CUSTOM_DOWN -> inflater.inflate(R.layout.admob_native_custom_down, null) as NativeAdView
                            NativeType.LARGE_ADJUSTED -> if (AdsLayoutConfig.canShowLargeNative(fragmentActivity)) {
                                inflater.inflate(R.layout.admob_native_large, null) as NativeAdView
                            } else {
                                inflater.inflate(R.layout.admob_native_small, null) as NativeAdView
                            }
                            NativeType.FIX -> inflater.inflate(R.layout.admob_native_fix, null) as NativeAdView
                        }
                        // A view that already has a parent makes addView throw, so any parent is
                        // detached first.
                        val parent = adView.parent as ViewGroup?
                        parent?.removeView(adView)
                        // Clears earlier content so repeated calls never stack two ads.
                        adsPlaceHolder.removeAllViews()
                        adsPlaceHolder.addView(adView)

                        // View ids come from NPFog.d and must match the ids in the inflated ad
                        // layouts.
                        val mediaViewId = NPFog.d(2146664640)
                        adView.mediaView = adView.findViewById<MediaView>(mediaViewId)
                        if (nativeType == NativeType.LARGE_ADJUSTED && AdsLayoutConfig.canShowLargeNative(fragmentActivity)) {
                            adView.mediaView = adView.findViewById<MediaView>(mediaViewId)
                        }
                        adView.headlineView = adView.findViewById(NPFog.d(2146665032))
                        adView.bodyView = adView.findViewById(NPFog.d(2146665037))
                        adView.callToActionView = adView.findViewById(NPFog.d(2146665038))
                        adView.iconView = adView.findViewById(NPFog.d(2146665036))

                        // Each asset is optional. A missing body or call to action goes INVISIBLE
                        // and keeps its space; a missing icon goes GONE and collapses.
                        val headlineView = adView.headlineView
                        if (headlineView != null) {
                            (headlineView as TextView).text = nativeAd.headline
                            headlineView.isSelected = true
                        }
                        val bodyView = adView.bodyView
                        if (bodyView != null) {
                            if (nativeAd.body == null) {
                                bodyView.visibility = View.INVISIBLE
                            } else {
                                bodyView.visibility = View.VISIBLE
                                (bodyView as TextView).text = nativeAd.body
                            }
                        }
                        val callToActionView = adView.callToActionView
                        if (callToActionView != null) {
                            if (nativeAd.callToAction == null) {
                                callToActionView.visibility = View.INVISIBLE
                            } else {
                                callToActionView.visibility = View.VISIBLE
                                (callToActionView as Button).text = nativeAd.callToAction
                            }
                        }
                        val iconView = adView.iconView
                        if (iconView != null) {
                            if (nativeAd.icon == null) {
                                iconView.visibility = View.GONE
                            } else {
                                (iconView as ImageView).setImageDrawable(nativeAd.icon?.drawable)
                                iconView.visibility = View.VISIBLE
                            }
                        }
                        val advertiserView = adView.advertiserView
                        if (advertiserView != null) {
                            if (nativeAd.advertiser == null) {
                                advertiserView.visibility = View.GONE
                            } else {
                                (advertiserView as TextView).text = nativeAd.advertiser
                                advertiserView.visibility = View.GONE
                            }
                        }
                        // Called last, after the asset views are registered and filled, so the ad
                        // view is bound to the finished views.
                        adView.setNativeAd(nativeAd)
                    }
                } catch (e: Exception) {
                    // A failed cast or lookup is only logged. The placeholder has already been
                    // made visible by then.
                    Log.e("AdsInformation", "displayNativeAd: ${e.message}")
                }
            } else {
                adsPlaceHolder.visibility = View.GONE
            }
        }

        binding.btnNext.setOnClickListener(DebouncedClickListener(500L, androidx.activity.e_2(this, 8)))

    }

    override fun onPause() {
        super.onPause()
        binding.animationView.cancelAnimation()
    }

    override fun onResume() {
        super.onResume()
        binding.animationView.resumeAnimation()
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
    override fun onViewReady() {
    }

}
