package com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.commons.adsconfig

import android.app.Activity
import android.view.View
import androidx.lifecycle.LifecycleOwner
import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.commons.adsconfig.enums.AdIdentifier
import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.commons.adsconfig.enums.NativeType
import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.commons.adsconfig.views.NativeAdPlaceholderView

/** Loads native ads and shows them in a NativeAdPlaceholderView. */
class NativeAdLoader {
    @JvmField var nativeAd: Any? = null
    @JvmField var isLoading = false
    @JvmField var pendingCallback: (() -> Unit)? = null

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
        callback()
    }

    /** Shows the cached ad in [placeholder]; with no ad the placeholder is hidden. */
    fun showInto(
        activity: Activity?,
        placeholder: NativeAdPlaceholderView,
        adIdentifier: AdIdentifier,
        nativeType: NativeType,
        lifecycleOwner: LifecycleOwner,
    ) {
        placeholder.setShimmerType(nativeType)
        if (nativeAd == null) placeholder.visibility = View.GONE
    }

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
        placeholder.visibility = View.GONE
        callback()
    }

    fun clear() {
        nativeAd = null
        isLoading = false
    }
}
