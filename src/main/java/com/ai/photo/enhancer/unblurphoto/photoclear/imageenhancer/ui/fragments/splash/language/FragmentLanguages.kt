package com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.ui.fragments.splash.language

import unnamed.FragmentLanguagesBinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.FragmentActivity

import unnamed.LanguageAdapter

import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.R
import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.commons.adsconfig.AdsLayoutConfig
import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.commons.adsconfig.enums.AdIdentifier
import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.commons.adsconfig.enums.NativeType
import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.ui.fragments.base.BaseFragment
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAdView

import unnamed.LanguageClickListener

import unnamed.LanguageItem

import np.NPFog

import unnamed.LanguageRepository

import unnamed.AnalyticsLogger

import unnamed.DebouncedClickListener

import android.util.Log

class FragmentLanguages : BaseFragment<FragmentLanguagesBinding>(R.layout.fragment_languages),
    LanguageClickListener {

    override fun onBackPress() {}

    private val adapter by lazy { LanguageAdapter(this) }
    private val languageProvider by lazy { LanguageRepository() }
    private var selectedLanguage: LanguageItem? = null

    override fun onViewReady() {}

    override fun setUpViews() {
        AnalyticsLogger.logScreen("LANGUAGE_SCREEN")
        // tryToShowNative passes activity, which is null while the fragment is detached.
        // displayNativeAd below has its own null-activity guard instead.
        if (isAdded) {
            tryToShowNative()
        }
        displayNativeAd(
            activity,
            binding.nativeAdPlaceholder,
            NativeType.LARGE
        )
        binding.languageList.adapter = adapter
        val prefs = diComponent.appPreferences
        // getString returns a nullable String, so "en" is both the default for a missing key and
        // the fallback for null.
        val currentLang = prefs.sharedPreferences.getString(prefs.languageKey, "en") ?: "en"
        adapter.submitItems(languageProvider.getLanguages(currentLang))
        binding.doneButton.setOnClickListener(DebouncedClickListener(500L) {
            // selectedLanguage stays null until a row is tapped, so Continue can pass a null code.
            FragmentToFragmentNavigator.updateLanguageFromLanguageFragment(
                selectedLanguage?.code, binding.root
            )
        })
    }

    override fun onLanguageSelected(languageItem: LanguageItem) {
        selectedLanguage = languageItem
        // The list is rebuilt from the repository for the tapped code, and the adapter gets a new
        // list on each selection.
        val updated = languageProvider.getLanguages(languageItem.code)
        adapter.submitItems(updated)
    }

    private fun tryToShowNative() {

        diComponent.nativeAdLoader.loadAd(
            false,
            activity,
            getStringSafe(R.string.admob_native_get_started_ids),
            AdIdentifier.NATIVE_GET_STARTED,
            diComponent.appPreferences.let { it.sharedPreferences.getInt(it.nativeGetStartedKey, 1) },
            diComponent.appPreferences.isPremium(),
            diComponent.internetManager.isConnected(),
            {}
        )
    }

    // Inflates the layout for the given native type and binds the cached native ad into the placeholder.
    private fun displayNativeAd(
        activity: FragmentActivity?,
        adsPlaceHolder: FrameLayout,
        nativeType: NativeType
    ) {
        if (activity == null) return
        // When c_2.c is null the placeholder is hidden, so no empty ad slot takes space, and
        // nothing is inflated.
        if (com.bumptech.glide.c_2.c == null) {
            adsPlaceHolder.visibility = View.GONE
            return
        }
        adsPlaceHolder.visibility = View.VISIBLE
        try {
            // Reading c_2.c again into a local lets the compiler treat it as non-null for the rest
            // of the block, even if the field changes after the check above.
            val nativeAd = com.bumptech.glide.c_2.c ?: return
            val inflater = LayoutInflater.from(activity)
            val adView = when (nativeType) {
                NativeType.BANNER ->
                    inflater.inflate(R.layout.admob_native_banner_new, null) as NativeAdView
                NativeType.SMALL, NativeType.MEDIUM ->
                    inflater.inflate(R.layout.admob_native_small, null) as NativeAdView
                NativeType.LARGE ->
                    inflater.inflate(R.layout.admob_native_banner_new_with_media, null) as NativeAdView
                NativeType.CUSTOM_UP ->
                    inflater.inflate(R.layout.admob_native_custom_up, null) as NativeAdView
                NativeType.CUSTOM_DOWN ->
                    inflater.inflate(R.layout.admob_native_custom_down, null) as NativeAdView
                NativeType.LARGE_ADJUSTED ->
                    if (AdsLayoutConfig.canShowLargeNative(activity)) {
                        inflater.inflate(R.layout.admob_native_large, null) as NativeAdView
                    } else {
                        inflater.inflate(R.layout.admob_native_small, null) as NativeAdView
                    }
                NativeType.FIX ->
                    inflater.inflate(R.layout.admob_native_fix, null) as NativeAdView
            }
            (adView.parent as ViewGroup?)?.removeView(adView)
            // Clearing first keeps repeated calls from stacking ad views in the placeholder.
            adsPlaceHolder.removeAllViews()
            adsPlaceHolder.addView(adView)

            val mediaViewId = NPFog.d(2146664640)
            adView.mediaView = adView.findViewById<View>(mediaViewId) as MediaView
            if (nativeType == NativeType.LARGE_ADJUSTED && AdsLayoutConfig.canShowLargeNative(activity)) {
                adView.mediaView = adView.findViewById<View>(mediaViewId) as MediaView
            }
            adView.headlineView = adView.findViewById(NPFog.d(2146665032))
            adView.bodyView = adView.findViewById(NPFog.d(2146665037))
            adView.callToActionView = adView.findViewById(NPFog.d(2146665038))
            adView.iconView = adView.findViewById(NPFog.d(2146665036))

            adView.headlineView?.let {
                (it as TextView).text = nativeAd.headline
                // Selecting the headline lets a marquee ellipsize, if the layout sets one, start
                // scrolling.
                it.isSelected = true
            }
            adView.bodyView?.let {
                if (nativeAd.body == null) {
                    // A missing body or call-to-action stays INVISIBLE and keeps its space. A
                    // missing icon is GONE and collapses.
                    it.visibility = View.INVISIBLE
                } else {
                    it.visibility = View.VISIBLE
                    (it as TextView).text = nativeAd.body
                }
            }
            adView.callToActionView?.let {
                if (nativeAd.callToAction == null) {
                    it.visibility = View.INVISIBLE
                } else {
                    it.visibility = View.VISIBLE
                    (it as Button).text = nativeAd.callToAction
                }
            }
            adView.iconView?.let {
                if (nativeAd.icon == null) {
                    it.visibility = View.GONE
                } else {
                    (it as ImageView).setImageDrawable(nativeAd.icon?.drawable)
                    it.visibility = View.VISIBLE
                }
            }
            adView.advertiserView?.let {
                if (nativeAd.advertiser == null) {
                    it.visibility = View.GONE
                } else {
                    (it as TextView).text = nativeAd.advertiser
                    it.visibility = View.GONE
                }
            }
            // setNativeAd runs last, after every asset view has been assigned and filled.
            adView.setNativeAd(nativeAd)
        } catch (e: Exception) {
            // A failed cast, such as an asset view of an unexpected type, is only logged. The
            // placeholder stays visible with whatever was already added.
            Log.e("AdsInformation", "displayNativeAd: " + e.message)
        }
    }
}
