/*
 * Shows the result bitmap held in the enhancer repository, saves it to a file in the background
 * for sharing, and offers two random feature suggestions other than the current one. Every exit
 * route goes through showAdThenNavigate, which either runs handleAction at once or stores the
 * action in pendingAction and pendingAdFlag before loading or showing the result interstitial.
 * showResultAd, timeoutRunnable and ResultAdCallback share that state, and runPendingAction
 * replays the stored action once the ad flow ends. onDestroyView removes the queued runnable and
 * clears the shared bitmap.
 */
package com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.ui.fragments.features.resultshare

import android.graphics.Bitmap
import android.os.Handler
import android.os.Looper
import android.view.View
import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.R
import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.commons.adsconfig.enums.AdIdentifier
import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.commons.extensions.ImageSaveHelper
import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.core.base.BaseFragment
import androidx.camera.extensions.internal.sessionprocessor.ViewHelpers
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.facebook.shimmer.Shimmer
import com.facebook.shimmer.ShimmerDrawable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import unnamed.AnalyticsLogger
import unnamed.ExitSourceDestination
import unnamed.FeatureItem
import unnamed.FeatureListFactory
import unnamed.FeatureState
import unnamed.FragmentResultShareBinding
import navigation.GalleryNavigation
import unnamed.DebouncedClickListener
import unnamed.ResultAdCallback
import unnamed.ResultImageTarget
import unnamed.FeatureSuggestionAdapter
import unnamed.ResultShareListener
import java.io.File
import java.util.Collections

class FragmentResultShare : BaseFragment<FragmentResultShareBinding>(R.layout.fragment_result_share),
    ResultShareListener {

    /**
     * The fromAd value saved alongside pendingAction, so runPendingAction replays the action
     * through the same route it came from.
     */
    var pendingAdFlag: Boolean = false
    /**
     * Reset to false before each ad load; timeoutRunnable only shows the ad while this is still
     * false.
     */
    var adShown: Boolean = false
    /**
     * Reset to 0 before each load and incremented each time timeoutRunnable runs.
     */
    var adAttempts: Int = 0

    /**
     * Action key waiting for the ad flow to finish; null means nothing is pending.
     */
    var pendingAction: String? = null

    /** The file the result was saved to, which the share button hands on. */
    var savedFile: File? = null

    /**
     * Clears pendingAction before handling it, so a second call with no new action returns at the
     * first line and the stored action runs at most once.
     */
    fun runPendingAction() {
        val action = pendingAction ?: return
        pendingAction = null
        handleAction(action, pendingAdFlag)
    }

    /**
     * fromAd true means the key came from a suggestion card and goes straight to selectFeature;
     * otherwise it is matched against the button keys, and an unknown key does nothing.
     */
    fun handleAction(action: String, fromAd: Boolean) {
           if (fromAd) {
            selectFeature(action)
            return
        }
        when (action) {

            "BackPress" -> {
                AnalyticsLogger.logEvent("SHARE_HOME")
                navigateWithFragment(this, R.id.fragmentResultShare) { navigateToHome() }
            }

            "sivGeneral" -> {
                AnalyticsLogger.logEvent("SHARE_HOME")
                if (diComponent.appPreferences.isPremium()) {
                    navigateWithFragment(this, R.id.fragmentResultShare) { navigateToHome() }
                } else {
                    navigateWithResult(
                        R.id.fragmentResultShare,
                        ExitSourceDestination("ResultShare")
                    )
                }
            }

            "tvBackToGallery" -> {
                // Reopens the gallery for the feature that produced this result; a null or unknown
                // value falls through to Enhance in selectFeature.
                val selectedAction = diComponent.galleryRepository.selectedFeature
                selectFeature(selectedAction)
            }

            "close" -> {
                AnalyticsLogger.logEvent("SHARE_HOME")
                // onBackPress calls showAdThenNavigate("BackPress", false), so this key passes
                // through the ad gate a second time.
                onBackPress()
            }

        }
    }

    /**
     * Each known key logs its own event and stores itself as the selected feature; the event names
     * do not always match the keys, for example "Improve" logs RE_CLARITY. Null or any other key
     * stores "Enhance".
     */
    fun selectFeature(selectedAction: String?) {
        when (selectedAction) {
            "Enhance" -> {
                AnalyticsLogger.logEvent("RE_ENHANCE")
                diComponent.galleryRepository.selectedFeature = "Enhance"
                openAllPhotos()
            }

            "DeScratch" -> {
                AnalyticsLogger.logEvent("RE_DESCRATCH")
                diComponent.galleryRepository.selectedFeature = "DeScratch"
                openAllPhotos()
            }

            "Restore" -> {
                AnalyticsLogger.logEvent("RE_IMPROVE")
                diComponent.galleryRepository.selectedFeature = "Restore"
                openAllPhotos()
            }

            "Improve" -> {
                AnalyticsLogger.logEvent("RE_CLARITY")
                // Only the Improve branch also resets this shared flag to false.
                FeatureState.improveApplied = false
                diComponent.galleryRepository.selectedFeature = "Improve"
                openAllPhotos()
            }

            "ColorPop" -> {
                AnalyticsLogger.logEvent("RE_COLORPOP")
                diComponent.galleryRepository.selectedFeature = "ColorPop"
                openAllPhotos()
            }

            "Colorize" -> {
                AnalyticsLogger.logEvent("RE_COLORIZE")
                diComponent.galleryRepository.selectedFeature = "Colorize"
                openAllPhotos()
            }

            "RestoreColor" -> {
                AnalyticsLogger.logEvent("RE_COLORRESTORE")
                diComponent.galleryRepository.selectedFeature = "RestoreColor"
                openAllPhotos()
            }

            "3D Cartoon" -> {
                AnalyticsLogger.logEvent("RE_CORTONIZE")
                diComponent.galleryRepository.selectedFeature = "3D Cartoon"
                openAllPhotos()
            }

            else -> {
                diComponent.galleryRepository.selectedFeature = "Enhance"
                openAllPhotos()
            }
        }
    }

    /**
     * The folder is set before the interstitial, so the gallery opens on "All Photos" whichever
     * way the ad ends.
     */
    fun openAllPhotos() {
        diComponent.galleryRepository.selectedFolder = "All Photos"

        showAd { navigateToGallery() }
    }

    /** Shows the result interstitial when one is loaded, then runs [action]. */
    fun showAd(action: () -> Unit) {
        diComponent.interstitialAdsManager.show(activity, AdIdentifier.INTER_RESULT_SCREEN, action)
    }

    fun navigateToGallery() {
        launchWhenCreated(GalleryNavigation(this, R.id.fragmentResultShare, R.id.fragmentGallery, isPreview = false))
    }

    // Shows the result interstitial (loading it first if needed) before running the action
    fun showAdThenNavigate(action: String, fromAd: Boolean) {
        // An ad is attempted only when all three hold; a missing "interResultPreview" preference
        // reads as 1, so ads are on by default. For a premium user this is false and handleAction
        // runs at once.
        val shouldShowAd = diComponent.internetManager.isConnected() &&
                !diComponent.appPreferences.isPremium() &&
                diComponent.appPreferences.sharedPreferences.getInt("interResultPreview", 1) != 0
        if (!shouldShowAd) {
            handleAction(action, fromAd)
            return
        }
        // Stored before any load so the ad callback can replay the action afterwards.
        pendingAction = action
        pendingAdFlag = fromAd
        // An ad that is already loaded is shown straight away, without the loading dialog.
        if (diComponent.interstitialAdsManager.isLoaded()) {
            showResultAd()
            return
        }
        adShown = false
        adAttempts = 0
        diComponent.loadingDialog.show(mainActivity(), getStringSafe(R.string.ad_loading))
        // The load receives the same preference value, premium state and connectivity that were
        // checked above.
        diComponent.interstitialAdsManager.load(
            activity,
            getStringSafe(R.string.admob_inter_result_screen_ids),
            AdIdentifier.INTER_RESULT_SCREEN,
            diComponent.appPreferences.sharedPreferences.getInt("interResultPreview", 1),
            diComponent.appPreferences.isPremium(),
            diComponent.internetManager.isConnected(),
            ResultAdCallback(this)
        )
        // Posted to the main looper right after the load is requested; it shows the ad only if it
        // has loaded by the time it runs.
        handler.post(timeoutRunnable)
    }

    /**
     * With no loaded ad, the loading dialog is dismissed, ignoring any exception the dismiss
     * throws, and the pending action runs without an ad.
     */
    fun showResultAd() {
        if (!diComponent.interstitialAdsManager.isLoaded()) {
            try {
                diComponent.loadingDialog.dismiss()
            } catch (_: Exception) {
            }

            runPendingAction()
            return
        }
        diComponent.interstitialAdsManager.show(
            activity,
            AdIdentifier.INTER_RESULT_SCREEN,
            ResultAdCallback(this)
        )
    }
    override fun onBackPress() {
        showAdThenNavigate("BackPress", false)

    }

    override fun onViewReady() {

    }

    /**
     * Removing the runnable first keeps it from running after the view is gone; the shared bitmap
     * is cleared after super returns.
     */
    override fun onDestroyView() {
        handler.removeCallbacks(timeoutRunnable)

        super.onDestroyView()
        diComponent.enhancerRepository.shareBitmap = null
    }
    val featureList by lazy {
        FeatureListFactory()
    }
    /**
     * Each card passes its key with fromAd true, so handleAction sends it straight to
     * selectFeature.
     */
    val adapter by lazy {
        FeatureSuggestionAdapter { item -> showAdThenNavigate(item.key, true) }
    }

    /**
     * Bound to the main looper, so timeoutRunnable runs on the UI thread.
     */
    val handler = Handler(Looper.getMainLooper())
    val timeoutRunnable = Runnable {
        adAttempts++
        if (!adShown && diComponent.interstitialAdsManager.isLoaded()) {
            showResultAd()
        }
    }

    override fun onFirstViewCreated() {
        AnalyticsLogger.logEvent("SHARE_SCREEN")
        binding.toolbar.apply {
            close.setImageResource(R.drawable.ic_back)
            sivGeneral.apply {
                setImageResource(R.drawable.ic_home)
                visibility = View.VISIBLE
            }
            title.text = getString(R.string.saved_items)
        }
        // With no shared bitmap, no preview is loaded and savedFile stays null.
        diComponent.enhancerRepository.shareBitmap?.let { bitmapResult ->
            try {
                val requestBuilder = Glide.with(this).asBitmap()
                    .load(bitmapResult)
                // The bitmap is already in memory, so no disk cache entry is written for it.
                val optionsRequest = requestBuilder.apply(RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE))
                // Shimmer placeholder shown while the preview loads
                val shimmerBuilder = Shimmer.AlphaHighlightBuilder()
                shimmerBuilder.setDuration(1000L)
                shimmerBuilder.setBaseAlpha(0.0f)
                shimmerBuilder.setHighlightAlpha(0.5f)
                shimmerBuilder.setDirection(Shimmer.Direction.LEFT_TO_RIGHT)
                shimmerBuilder.setAutoStart(true)
                val shimmer = shimmerBuilder.build()
                val shimmerDrawable = ShimmerDrawable()
                shimmerDrawable.setShimmer(shimmer)
                // The shimmer drawable is shown until the load finishes, and the decode is sized
                // to 300 by 300.
                val sizedRequest = optionsRequest.placeholder(shimmerDrawable).override(300, 300)
                sizedRequest.into(ResultImageTarget(this))
                // This scope is not tied to the fragment lifecycle; savedFile stays null until the
                // write finishes, so a tap on shareRow before then passes a null path to
                // shareFileIfValid.
                CoroutineScope(Dispatchers.IO).launch {
                    savedFile = ImageSaveHelper.save(appContext(), bitmapResult, "Image_", ".jpg")
                }
            } catch (e: OutOfMemoryError) {
                // Covers the Glide setup and the launch of the save; on OutOfMemoryError a dialog
                // is shown in place of the preview.
                ViewHelpers.showOutOfMemoryDialog(mainActivity())
            }
        }
        binding.recyclerView.adapter = adapter
        val features = featureList.run {
            arrayListOf(
                FeatureItem(
                    R.string.enhance, "Enhance", R.string.boost_clarity, R.drawable.img_enhance_home,
                    R.drawable.ic_enhance_icon
                ),
                FeatureItem(
                    R.string.color_pop, "ColorPop", R.string.photo_pop, R.drawable.img_colorpop_home,
                    R.drawable.ic_colorpop_icon
                ),
                FeatureItem(
                    R.string.restore_color, "RestoreColor", R.string.revive, R.drawable.img_restore_home,
                    R.drawable.ic_restore_icon
                ),
                FeatureItem(
                    R.string.cartoon, "3D Cartoon", R.string.convert_cartoon, R.drawable.img_cartoon_home,
                    R.drawable.ic_cartoon_icon
                ),
                FeatureItem(
                    R.string.restore_Old_photo, "Restore", R.string.bring_old_memory,
                    R.drawable.img_oldphotos_home, R.drawable.ic_oldphotos_icon
                ),
                FeatureItem(
                    R.string.colorize, "Colorize", R.string.vibrant_color, R.drawable.img_colorize,
                    R.drawable.ic_colorize
                ),
                FeatureItem(
                    R.string.improve_clarity, "Improve", R.string.bring_lost_photo, R.drawable.img_improve_clarity,
                    R.drawable.ic_improve_clarity
                ),
                FeatureItem(
                    R.string.de_scratch, "DeScratch", R.string.transform_old, R.drawable.img_de_scratch,
                    R.drawable.ic_de_scratch
                )
            )
        }
        // Drops the feature that produced this result, then shuffles and shows the first two. For
        // example, with "Enhance" selected seven cards remain and two random ones are shown; a
        // selected key that matches no card leaves all eight.
        features.removeAll { it.key == diComponent.galleryRepository.selectedFeature }
        Collections.shuffle(features)


        adapter.submitItems(features.take(2).toMutableList())

        binding.apply {
            toolbar.apply {
                close.setOnClickListener(DebouncedClickListener(500L) { onBackPress() })
                sivGeneral.setOnClickListener(DebouncedClickListener(500L) {
                    // Cancels the queued ad runnable before leaving, and this button skips the ad
                    // gate entirely.
                    handler.removeCallbacks(timeoutRunnable)

                    if (diComponent.appPreferences.isPremium()) {
                        navigateWithFragment(this@FragmentResultShare, R.id.fragmentResultShare) { navigateToHome() }
                        return@DebouncedClickListener Unit
                    } else {
                        navigateWithResult(
                            R.id.fragmentResultShare,
                            ExitSourceDestination("ResultShare")
                        )
                        return@DebouncedClickListener Unit
                    }

                })

            }
            // Sends the "sivGeneral" key, so this button leads to the same premium or exit
            // navigation as the home branch in handleAction, after the ad gate.
            shareImage.setOnClickListener(DebouncedClickListener(500L) {
                handler.removeCallbacks(timeoutRunnable)

                showAdThenNavigate("sivGeneral", false)
            })
            // This click cancels the queued timeout and hands the saved image to other apps.
            shareRow.setOnClickListener(DebouncedClickListener(500L) {
                handler.removeCallbacks(timeoutRunnable)
                shareFileIfValid(savedFile?.absolutePath)
            })
            // Goes through the ad gate with "tvBackToGallery", which reopens the gallery for the
            // current feature.
            backToGallery.setOnClickListener(DebouncedClickListener(500L) { showAdThenNavigate("tvBackToGallery", false) })
        }
    }

}
