/*
 * Gathers the app-wide objects behind one holder. Most properties pass a Lookup function class to
 * lazy, so each one asks the Koin root scope at its first read and keeps that instance. The rest
 * use Koin's inject, which also resolves at first read. No property resolves at construction, so a
 * DIComponent can be created before Koin starts as long as nothing is read until then. The two
 * AdsManager properties differ only by the banner qualifier.
 */
package com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.commons.koin

import ads.AdManager
import ads.AdsManager
import ads.AdsRepository
import ads.RewardedAdManager
import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.commons.utils.ConsentManager
import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.commons.utils.InternetManager
import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.commons.utils.LoadingDialog
import com.belberen.billing.BillingManager
import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.commons.adsconfig.AdsLayoutConfig
import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.commons.adsconfig.AdsPreferences
import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.commons.adsconfig.NativeAdLoader
import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.helpers.imageEnhancer.ImageEnhancerHelper
import editor.EditorRepository
import enhancer.EnhancerRepository
import gallery.GalleryRepository
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.core.qualifier.named
import preferences.AppPreferences
import remoteconfig.RemoteConfigViewModel
import session.SessionManager
import storage.StorageManager

/**
 * The app's DI holder: every screen of both trees reaches the app-wide objects through it
 * (Kotlin `diComponent`, Java `getDiComponent()`). The objects come from the Koin root scope.
 */
class DIComponent : KoinComponent {
    /**
     * lazy with a function object uses the synchronized default, so concurrent first reads resolve
     * only once.
     */
    val appPreferences: AppPreferences by lazy(AppPreferencesLookup(this))
    val storageManager: StorageManager by lazy(StorageManagerLookup(this))
    val sessionManager: SessionManager by lazy(SessionManagerLookup(this))
    val editorRepository: EditorRepository by lazy(EditorRepositoryLookup(this))
    val imageEnhancerHelper: ImageEnhancerHelper by lazy(ImageEnhancerHelperLookup(this))
    val galleryRepository: GalleryRepository by lazy(GalleryRepositoryLookup(this))
    val enhancerRepository: EnhancerRepository by lazy(EnhancerRepositoryLookup(this))
    val remoteConfigViewModel: RemoteConfigViewModel by lazy(RemoteConfigViewModelLookup(this))
    /**
     * This is the unqualified AdsManager; bannerAdsManager below is a separate definition found
     * under the BANNER name.
     */
    val interstitialAdsManager: AdsManager by lazy(AdsManagerLookup(this))
    val bannerAdsManager: AdsManager by lazy(QualifiedAdsManagerLookup(this, named(BANNER)))
    val adsLayoutConfig: AdsLayoutConfig by lazy(AdsLayoutConfigLookup(this))
    val nativeAdLoader: NativeAdLoader by lazy(NativeAdLoaderLookup(this))
    val adsPreferences: AdsPreferences by lazy(AdsPreferencesLookup(this))
    val adsRepository: AdsRepository by lazy(AdsRepositoryLookup(this))
    /**
     * inject resolves from the same global Koin; a missing definition throws at first read, not
     * here.
     */
    val billingManager: BillingManager by inject()
    val internetManager: InternetManager by inject()
    val consentManager: ConsentManager by inject()
    val rewardedAdManager: RewardedAdManager by inject()
    val loadingDialog: LoadingDialog by inject()
    val appOpenAdManager: AdManager by inject()

    companion object {
        /** The qualifier of the banner ads manager. */
        const val BANNER = "banner"
    }
}
