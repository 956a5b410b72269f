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
    val appPreferences: AppPreferences by lazy(DIComponentSpecialInlinedInjectDefault1(this))
    val storageManager: StorageManager by lazy(DIComponentSpecialInlinedInjectDefault2(this))
    val sessionManager: SessionManager by lazy(DIComponentSpecialInlinedInjectDefault3(this))
    val editorRepository: EditorRepository by lazy(DIComponentSpecialInlinedInjectDefault4(this))
    val imageEnhancerHelper: ImageEnhancerHelper by lazy(DIComponentSpecialInlinedInjectDefault5(this))
    val galleryRepository: GalleryRepository by lazy(DIComponentSpecialInlinedInjectDefault6(this))
    val enhancerRepository: EnhancerRepository by lazy(DIComponentSpecialInlinedInjectDefault7(this))
    val remoteConfigViewModel: RemoteConfigViewModel by lazy(DIComponentSpecialInlinedInjectDefault8(this))
    val interstitialAdsManager: AdsManager by lazy(DIComponentSpecialInlinedInjectDefault9(this))
    val bannerAdsManager: AdsManager by lazy(DIComponentSpecialInlinedInjectDefault10(this, named(BANNER)))
    val adsLayoutConfig: AdsLayoutConfig by lazy(DIComponentSpecialInlinedInjectDefault11(this))
    val nativeAdLoader: NativeAdLoader by lazy(DIComponentSpecialInlinedInjectDefault12(this))
    val adsPreferences: AdsPreferences by lazy(DIComponentSpecialInlinedInjectDefault13(this))
    val adsRepository: AdsRepository by lazy(DIComponentSpecialInlinedInjectDefault14(this))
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
