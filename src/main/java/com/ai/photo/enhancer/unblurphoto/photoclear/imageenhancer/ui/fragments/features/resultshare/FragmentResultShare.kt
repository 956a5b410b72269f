package com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.ui.fragments.features.resultshare

import android.graphics.Bitmap
import android.os.Handler
import android.os.Looper
import android.view.View
import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.R
import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.commons.adsconfig.enums.AdIdentifier
import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.commons.extensions.ImageSaveHelper
import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.core.base.BaseFragment
import com.facebook.shimmer.b
import com.facebook.shimmer.f
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import unnamed.AnalyticsLogger
import unnamed.ExitSourceDestination
import unnamed.FeatureItem
import unnamed.FeatureListFactory
import unnamed.FeatureState
import unnamed.FragmentResultShareBinding
import unnamed.MemoryErrorHandler
import unnamed.ResultAdCallback
import unnamed.ResultImageTarget
import unnamed.ResultShareAction
import unnamed.ResultShareListener
import unnamed.dj0
import unnamed.ek
import unnamed.onClick
import unnamed.rv2
import unnamed.xv2
import java.util.Collections

class FragmentResultShare : BaseFragment<FragmentResultShareBinding>(R.layout.fragment_result_share),
    ResultShareListener {

    /**
     * Carries fromAd across the ad wait so runPendingAction replays handleAction with the same
     * branch.
     */
    var pendingAdFlag: Boolean = false
    var adShown: Boolean = false
    var adAttempts: Int = 0

    var pendingAction: String? = null

    /**
     * Cleared before dispatch, so the action runs at most once even if called again; a null
     * pending action does nothing.
     */
    fun runPendingAction() {
        val action = pendingAction ?: return
        pendingAction = null
        handleAction(action, pendingAdFlag)
    }

    fun handleAction(action: String, fromAd: Boolean) {
           // Adapter taps arrive with fromAd true and are treated as feature keys. Toolbar and
           // share clicks are screen commands, and unknown commands do nothing.
           if (fromAd) {
            selectFeature(action)
            return
        }
        when (action) {

            "BackPress" -> {
                AnalyticsLogger.logEvent("SHARE_HOME")
                navigateWithCallback(R.id.fragmentResultShare) { navigateToHome() }
            }

            "sivGeneral" -> {
                AnalyticsLogger.logEvent("SHARE_HOME")
                // Premium users go straight home; others leave through the exit destination tagged
                // "ResultShare".
                if (viewModel().preferences().isPremium()) {
                    navigateWithCallback(R.id.fragmentResultShare) { navigateToHome() }
                } else {
                    navigateTo(
                        R.id.fragmentResultShare,
                        ExitSourceDestination("ResultShare")
                    )
                }
            }

            "tvBackToGallery" -> {
                // Re-runs the feature that produced this result.
                val selectedAction = viewModel().selection().featureKey
                selectFeature(selectedAction)
            }

            "close" -> {
                AnalyticsLogger.logEvent("SHARE_HOME")
                // Goes through showAdThenNavigate again as "BackPress", so an ad may still precede
                // home.
                onBackPressed()
            }

        }
    }

    /**
     * Keys must match the FeatureItem keys built in onFirstViewCreated. Unknown keys fall back to
     * "Enhance" without logging an event.
     */
    fun selectFeature(selectedAction: String) {
        when (selectedAction) {
            "Enhance" -> {
                AnalyticsLogger.logEvent("RE_ENHANCE")
                viewModel().selection().featureKey = "Enhance"
                openAllPhotos()
            }

            "DeScratch" -> {
                AnalyticsLogger.logEvent("RE_DESCRATCH")
                viewModel().selection().featureKey = "DeScratch"
                openAllPhotos()
            }

            "Restore" -> {
                AnalyticsLogger.logEvent("RE_IMPROVE")
                viewModel().selection().featureKey = "Restore"
                openAllPhotos()
            }

            "Improve" -> {
                AnalyticsLogger.logEvent("RE_CLARITY")
                // Improve also resets this flag before re-entering the flow.
                FeatureState.improveApplied = false
                viewModel().selection().featureKey = "Improve"
                openAllPhotos()
            }

            "ColorPop" -> {
                AnalyticsLogger.logEvent("RE_COLORPOP")
                viewModel().selection().featureKey = "ColorPop"
                openAllPhotos()
            }

            "Colorize" -> {
                AnalyticsLogger.logEvent("RE_COLORIZE")
                viewModel().selection().featureKey = "Colorize"
                openAllPhotos()
            }

            "RestoreColor" -> {
                AnalyticsLogger.logEvent("RE_COLORRESTORE")
                viewModel().selection().featureKey = "RestoreColor"
                openAllPhotos()
            }

            "3D Cartoon" -> {
                AnalyticsLogger.logEvent("RE_CORTONIZE")
                viewModel().selection().featureKey = "3D Cartoon"
                openAllPhotos()
            }

            else -> {
                viewModel().selection().featureKey = "Enhance"
                openAllPhotos()
            }
        }
    }

    fun openAllPhotos() {
        // The gallery always opens on the "All Photos" folder.
        viewModel().selection().folderName = "All Photos"

        showAd { navigateToGallery() }
    }

    // Shows the result interstitial (loading it first if needed) before running the action
    fun showAdThenNavigate(action: String, fromAd: Boolean) {
        // The ad needs a connection, no premium, and a nonzero "interResultPreview". The default
        // is 1, so it is on when unset.
        val shouldShowAd = viewModel().internetManager().isConnected() &&
                !viewModel().preferences().isPremium() &&
                viewModel().preferences().sharedPrefs.getInt("interResultPreview", 1) != 0
        if (!shouldShowAd) {
            handleAction(action, fromAd)
            return
        }
        // Stored before the ad step so runPendingAction can replay it afterwards.
        pendingAction = action
        pendingAdFlag = fromAd
        if (viewModel().interstitialAdManager.isLoaded()) {
            showResultAd()
            return
        }
        // Reset for every fresh load so timeoutRunnable starts counting from zero.
        adShown = false
        adAttempts = 0
        viewModel().loadingDialog().show(mainActivity(), resString(R.string.ad_loading))
        viewModel().interstitialAdManager.load(
            activity,
            resString(R.string.admob_inter_result_screen_ids),
            AdIdentifier.INTER_RESULT_SCREEN,
            viewModel().preferences().sharedPrefs.getInt("interResultPreview", 1),
            viewModel().preferences().isPremium(),
            viewModel().internetManager().isConnected(),
            ResultAdCallback(this)
        )
        // post has no delay, so this check runs on the next main-loop pass and shows the ad only
        // if it is already loaded.
        handler.post(timeoutRunnable)
    }

    fun showResultAd() {
        // With no ad ready, the loading dialog is closed (errors ignored) and the queued action
        // runs directly, so navigation is never blocked by a missing ad.
        if (!viewModel().interstitialAdManager.isLoaded()) {
            try {
                viewModel().loadingDialog().dismiss()
            } catch (_: Exception) {
            }

            runPendingAction()
            return
        }
        viewModel().interstitialAdManager.show(
            activity,
            AdIdentifier.INTER_RESULT_SCREEN,
            ResultAdCallback(this)
        )
    }
    override fun onBackPressed() {
        showAdThenNavigate("BackPress", false)

    }

    override fun onViewReady() {

    }

    override fun onDestroyView() {
        // Drops a queued timeout so it cannot touch the ad manager after the view is gone.
        handler.removeCallbacks(timeoutRunnable)

        super.onDestroyView()
        // Cleared after leaving, so a recreated view skips the preview and the save.
        viewModel().resultState().resultBitmap = null
    }
    val featureList by lazy {
        FeatureListFactory()
    }
    val adapter by lazy {
        // item.key is passed with fromAd true, which sends it to selectFeature.
        ResultShareAction { item -> showAdThenNavigate(item.key, true) }
    }

    /**
     * Main looper so the timeout can drive dialogs and ads.
     */
    val handler = Handler(Looper.getMainLooper())
    val timeoutRunnable = Runnable {
        adAttempts++
        if (!adShown && viewModel().interstitialAdManager.isLoaded()) {
            showResultAd()
        }
    }

    override fun onFirstViewCreated() {
        AnalyticsLogger.logEvent("SHARE_SCREEN")
        binding.toolbar.apply {
            backButton.setImageResource(R.drawable.ic_back)
            actionButton.apply {
                setImageResource(R.drawable.ic_home)
                visibility = View.VISIBLE
            }
            titleView.text = getString(R.string.saved_items)
        }
        viewModel().resultState().resultBitmap?.let { bitmapResult ->
            try {
                val requestBuilder = com.bumptech.glide.a.b(context).d(this).i(Bitmap::class.java).a(rv2.k)
                    .B(bitmapResult)
                val optionsRequest = requestBuilder.a(xv2().d(dj0.c))
                // Shimmer placeholder shown while the preview loads
                val shimmerBuilder: ek = b()
                shimmerBuilder.l(1000L)
                shimmerBuilder.k(0.0f)
                shimmerBuilder.m(0.5f)
                shimmerBuilder.a.c = 0
                shimmerBuilder.j(true)
                val shimmer = shimmerBuilder.d()
                val shimmerDrawable = f()
                shimmerDrawable.c(shimmer)
                val sizedRequest = optionsRequest.i(shimmerDrawable).h(300, 300)
                sizedRequest.z(ResultImageTarget(this), sizedRequest)
                // This scope is not tied to the fragment, so the save continues after the screen
                // closes.
                CoroutineScope(Dispatchers.IO).launch {
                    ImageSaveHelper.save(fragmentContext(), bitmapResult, "Image_", ".jpg")
                }
            } catch (e: OutOfMemoryError) {
                MemoryErrorHandler.show(mainActivity())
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
        // Drops the feature just used, then suggests two random others. Eight items minus the
        // current one leaves seven, and two are shown. An unmatched key leaves all eight.
        features.removeAll { it.key == viewModel().selection().featureKey }
        Collections.shuffle(features)


        adapter.submitItems(features.take(2).toMutableList())

        binding.apply {
            toolbar.apply {
                backButton.onClick { onBackPressed() }
                actionButton.onClick {
                    // Any toolbar or share click cancels a queued timeout first.
                    handler.removeCallbacks(timeoutRunnable)

                    if (viewModel().preferences().isPremium()) {
                        navigateWithCallback(R.id.fragmentResultShare) { navigateToHome() }
                        return@onClick
                    } else {
                        navigateTo(
                            R.id.fragmentResultShare,
                            ExitSourceDestination("ResultShare")
                        )
                        return@onClick
                    }

                }

            }
            shareImage.onClick {
                handler.removeCallbacks(timeoutRunnable)

                showAdThenNavigate("sivGeneral", false)
            }
            // This click only cancels the queued timeout.
            shareRow.onClick { handler.removeCallbacks(timeoutRunnable) }
        }
    }

}
