/*
 * Runs the enhancement screen. It previews the picked image, uploads a downscaled JPEG of it for
 * the selected style, and moves to the result screen once the enhanced image arrives. For
 * non-premium users an interstitial or rewarded ad is loaded while the upload runs. The render
 * result from imageEnhancerHelper.renderLiveData is stored when it arrives and handled only after
 * the ad closes, through showInterstitialThenEnhance and handleRenderResult. The fields
 * waitingForAd, isRendering and renderResult coordinate that handoff between the live data
 * observer and the ad callbacks, while AppFlags.errorShown limits error display to once per
 * request. Back navigation may show its own interstitial first, then clears the shared
 * repositories and navigates to this screen's destination id.
 */
package com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.ui.fragments.features.enhancer

import android.app.Dialog
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.media.MediaScannerConnection
import android.os.Handler
import android.os.Looper
import android.os.TransactionTooLargeException
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView
import androidx.core.content.FileProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.R
import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.commons.adsconfig.enums.AdIdentifier
import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.commons.adsconfig.enums.CollapsiblePositionType
import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.commons.extensions.ImageSaveHelper
import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.core.base.BaseFragment
import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.core.base.FragmentGeneral
import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.ui.dialog.ExitDialogHelper
import com.bumptech.glide.Glide
import com.facebook.shimmer.Shimmer
import com.facebook.shimmer.ShimmerDrawable
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import unnamed.AdCache
import unnamed.AnalyticsLogger
import unnamed.AppFlags
import unnamed.DebouncedClickListener
import unnamed.DialogErrorBinding
import unnamed.DialogNoInternetBinding
import unnamed.FragmentEnhancerArgs
import unnamed.FragmentEnhancerBinding
import unnamed.MemoryDialogs
import unnamed.MultiCaseCallback
import unnamed.RenderError
import unnamed.RenderResult
import unnamed.RenderSuccess
import unnamed.ThreadUtils

/**
 * Bitmaps pass to other screens through diComponent repositories: enhancerRepository holds the
 * input and enhanced bitmaps, and editorRepository holds the bitmap handed to the edit screen.
 */
class FragmentEnhancer :
    BaseFragment<FragmentEnhancerBinding>(R.layout.fragment_enhancer) {
    /**
     * Path of the image to enhance. It is set from the navigation argument and replaced by the
     * saved crop file in getCropperScreenData; while it is null, startEnhancement and the edit
     * button do nothing.
     */
    private var imagePath: String? = null

    /**
     * Enhancing dialog from ExitDialogHelper, created by startEnhancement or handleRenderResult
     * and dismissed on a result or in onDestroyView.
     */
    var loadingDialog: Dialog? = null
    /**
     * True when enhanceWatchAdType is neither 1 nor 2, so no ad is loaded and timeoutRunnable
     * continues the flow itself.
     */
    private var skipRewardAd = false
    /**
     * Blocks onBackPress during the back-press ad flow.
     */
    private var backPressAdPending = false
    private val args: FragmentEnhancerArgs by navArgs()
    /**
     * Main-thread handler used only to post and remove timeoutRunnable.
     */
    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Once true, results are handled as soon as renderLiveData delivers them. It is set for
     * premium users and by handleRenderResult after the ad step. Nothing here sets it back to
     * false, so later taps on this fragment instance skip the ad.
     */
    private var waitingForAd = false
    /**
     * Guard that keeps handleRenderResult from running twice. The renderLiveData observer clears
     * it before handing over a fresh result, and showAdBeforeEnhance clears it when an ad round
     * starts.
     */
    private var isRendering = false
    /**
     * Latest render result, kept so handleRenderResult can pick it up when the ad closes after the
     * result has already arrived.
     */
    private var renderResult: RenderResult<ResponseBody>? = null
    private var adIndex = 0
    var titleText: TextView? = null

    // Continues with the enhancement when no ad is expected
    private val timeoutRunnable = Runnable {
        // The post in showAdBeforeEnhance has no delay, so this runs on the next main-loop turn,
        // after the ad type was read and skipRewardAd was set.
        if (skipRewardAd) {
            showInterstitialThenEnhance()
        }
    }


    override fun onBackPress() {
        // Back is ignored while the enhance ad overlay is visible or a back-press ad is loading or
        // showing. The toolbar close button calls handleBackPress directly, without this guard.
        if (
            binding.adLoadingBinding.loadingContainer.visibility == View.GONE &&
            !backPressAdPending
        ) {
            handleBackPress()
        }
    }

    private fun handleBackPress() {
        // The ad is tried only for non-premium, connected users whose interEnhancerBackPress value
        // is not 0; otherwise the screen resets at once. The same stored value is passed on to
        // load.
        if (
            !diComponent.appPreferences.isPremium() &&
            diComponent.internetManager.isConnected() &&
            diComponent.appPreferences.sharedPreferences.getInt("interEnhancerBackPress", 1) != 0
        ) {
            // If already loaded, show immediately
            if (diComponent.interstitialAdsManager.isLoaded()) {
                navigateAfterBackAd()
                return
            }

            // This stays true until navigateAfterBackAd clears it on both of its paths, so
            // the back hook (onBackPress) stays blocked until then.
            backPressAdPending = true
            activity?.let { act ->
                diComponent.loadingDialog.show(act, getStringSafe(R.string.ad_loading))
            }

            // Example: the ad loads after 3 s, so the load callback navigates and sets handled,
            // and when the timeout fires at 12 s it returns at once.
            var handled = false

            // Runs only once, for whichever of the ad callback or the timeout comes first
            fun onAdDismissedOnce() {
                if (handled) return
                handled = true
                try {
                    diComponent.loadingDialog.dismiss()
                } catch (_: Exception) {
                }
                navigateAfterBackAd()
            }

            diComponent.interstitialAdsManager.load(
                activity,
                getStringSafe(R.string.admob_inter_enhancer_back_press_ids),
                AdIdentifier.INTER_ENHANCER_BACK_PRESS,
                diComponent.appPreferences.sharedPreferences.getInt("interEnhancerBackPress", 1),
                diComponent.appPreferences.isPremium(),
                diComponent.internetManager.isConnected()
            ) {
                onAdDismissedOnce()
            }

            // Safety timeout -> proceed even if ad never resolves
            FragmentGeneral.postDelayedRun(12000L) {
                onAdDismissedOnce()
            }

        } else {
            restartScreen()
        }
    }

    private fun navigateAfterBackAd() {
        // After a load attempt the ad may or may not be ready. When it is, the reset waits for the
        // ad's dismiss callback; otherwise it happens immediately.
        if (diComponent.interstitialAdsManager.isLoaded()) {
            diComponent.interstitialAdsManager.show(
                activity,
                AdIdentifier.INTER_ENHANCER_BACK_PRESS
            ) {
                backPressAdPending = false
                restartScreen()
            }
        } else {
            backPressAdPending = false
            restartScreen()
        }
    }

    private fun restartScreen() {
        // Clearing these drops the input, enhanced and edit bitmaps, and reduceResolution goes
        // back to the 1000-pixel limit used in requestWhenResolutionIsHigh.
        diComponent.enhancerRepository.enhancedBitmap = null
        diComponent.enhancerRepository.inputBitmap = null
        diComponent.editorRepository.bitmap = null
        diComponent.editorRepository.editedBitmap = null
        AppFlags.reduceResolution = false
        // navigateToId targets this fragment's own destination id.
        navigateToId(R.id.fragmentEnhancer)
    }

    /**
     * The banner and container are cleared before super while the binding is still reachable.
     * resultLiveData and renderLiveData are nulled so a recreated view's observers do not get the
     * old stream or result again and navigate a second time. The timeout runnable is removed so it cannot run against a dead
     * view.
     */
    override fun onDestroyView() {
        if (AdCache.showBanner) {
            diComponent.bannerAdsManager.destroyBanner()
            binding.fragmentContainer.removeAllViews()
        }
        super.onDestroyView()
        diComponent.imageEnhancerHelper.resultLiveData.value = null
        diComponent.imageEnhancerHelper.renderLiveData.value = null
        loadingDialog?.dismiss()
        loadingDialog = null
        mainHandler.removeCallbacks(timeoutRunnable)
    }

    /**
     * Sets up the view each time it is created: the banner, the titles, which enhance buttons
     * show, the preview, the edit button and the three imageEnhancerHelper observers. The
     * observers are tied to viewLifecycleOwner, so they stop with the view.
     */
    override fun onViewReady() {

        // Without the banner flag, premium users lose the banner container entirely, while
        // non-premium users keep it as laid out.
        if (AdCache.showBanner) {
            loadBannerAd()
        } else {
            if (diComponent.appPreferences.isPremium()) {
                binding.fragmentContainer.removeAllViews()
                binding.fragmentContainer.visibility = View.GONE
            }
        }
        diComponent.galleryRepository.selectedFeature?.let { title ->
            binding.toolbarBinding.title.text = getTitleForStyle(title)
        }

        binding.toolbarBinding.sivGeneral.setImageResource(R.drawable.ic_edit)
        binding.toolbarBinding.sivGeneral.visibility = View.VISIBLE

        val premiumText = binding.appCompatTextView4
        val cardEnhanceWithAd = binding.adEnhanceCL

        // enhanceLL is visible in every case. The ad card and premium text show only for
        // non-premium users with enhanceWatchAdType 1 or 2, the two ad types showAdBeforeEnhance
        // loads; for any other type premiumText keeps its layout visibility.
        if (diComponent.appPreferences.isPremium()) {
            binding.enhanceLL.visibility = View.VISIBLE
            cardEnhanceWithAd.visibility = View.GONE
            premiumText.visibility = View.GONE
        } else {
            binding.enhanceLL.visibility = View.VISIBLE
            val type = diComponent.appPreferences.sharedPreferences.getInt("enhanceWatchAdType", 1)
            if (type == 1 || type == 2) {
                cardEnhanceWithAd.visibility = View.VISIBLE
                premiumText.visibility = View.VISIBLE
            } else {
                cardEnhanceWithAd.visibility = View.GONE
            }
        }

        diComponent.galleryRepository.selectedFeature?.let { title ->
            binding.tvPremium.text =
                getString(R.string.pro_enhance_with_name, getString(R.string.pro_enhance), getTitleForStyle(title))
            binding.tvWatchAd.text = getTitleForStyle(title)

        }

        args.imagePath?.let {
            imagePath = it
            // Glide shows a left-to-right shimmer until the image loads. An OutOfMemoryError
            // thrown while starting the load shows the memory dialog instead.
            try {
                Glide.with(this)
                    .asDrawable()
                    .load(it)
                    .placeholder(Shimmer.AlphaHighlightBuilder().apply {
                        setDuration(1000L)
                        setBaseAlpha(0f)
                        setDropoff(0.5f)
                        setDirection(Shimmer.Direction.LEFT_TO_RIGHT)
                        setAutoStart(true)
                    }.build().let { ShimmerDrawable().apply { setShimmer(it) } })
                    .into(binding.imgPreview)
            } catch (_: OutOfMemoryError) {
                MemoryDialogs.showOutOfMemory(mainActivity())
            }
        }

        // The crop screen reports back through this saved-state key. The emitted bitmap itself is
        // unused, because getCropperScreenData reads editorRepository.editedBitmap instead.
        findNavController().currentBackStackEntry?.savedStateHandle?.getLiveData<Bitmap?>("imgFilePath")
            ?.observe(viewLifecycleOwner) {
                getCropperScreenData()
            }

        binding.toolbarBinding.close.setOnClickListener(DebouncedClickListener(500L) {
            handleBackPress()
        })

        binding.enhanceLL.setOnClickListener(DebouncedClickListener(500L) {
            showAdBeforeEnhance()
        })

        binding.adEnhanceCL.setOnClickListener(DebouncedClickListener(500L) {
            showAdBeforeEnhance()
        })
        binding.toolbarBinding.sivGeneral.setOnClickListener(DebouncedClickListener(500L) {
            // Returning null from the listener ends the click when there is no image path.
            val path = imagePath ?: return@DebouncedClickListener null
            // The file is scanned first to get a media URI. The work after the scan runs in a
            // coroutine on Dispatchers.Main, where navigation to the edit screen happens.
            MediaScannerConnection.scanFile(appContext(), arrayOf(path), null) { _, uri ->
                CoroutineScope(Dispatchers.Main).launch {
                    if (uri != null) {
                        Log.e("uriToBitmap", "urii $uri")
                        val context = context
                        if (context != null) {
                            val bitmap = ImageSaveHelper.uriToBitmap(context, uri)
                            if (bitmap != null) {
                                diComponent.editorRepository.bitmap = bitmap
                                navigateTo(R.id.fragmentEnhancer, R.id.action_fragmentEnhancer_to_fragmentEdit)
                                return@launch
                            }
                            Log.e("uriToBitmap", "bitmap nULL")
                        }
                    } else {
                        // When the scan gives no URI, a FileProvider URI with authority
                        // packageName.provider is used. getUriForFile throws
                        // IllegalArgumentException for a file outside the provider's configured
                        // paths, which ends in a toast. Only this branch passes the bitmap through
                        // fixOrientation.
                        try {
                            val contentUri = FileProvider.getUriForFile(
                                appContext(),
                                appContext().applicationContext.packageName + ".provider",
                                File(path)
                            )
                            Log.e("uriToBitmap", "contentUri $contentUri")
                            val context = context
                            if (context != null) {
                                val bitmap = ImageSaveHelper.uriToBitmap(context, contentUri)
                                if (bitmap != null) {
                                    diComponent.editorRepository.bitmap = ImageSaveHelper.fixOrientation(bitmap, path)
                                    navigateTo(R.id.fragmentEnhancer, R.id.action_fragmentEnhancer_to_fragmentEdit)
                                }
                            }
                        } catch (e: IllegalArgumentException) {
                            showToast(getStringSafe(R.string.try_again))
                        }
                    }
                }
            }
        })
        // Every result is stored, but it is only handled once waitingForAd is true. Before that,
        // handleRenderResult picks up the stored value after the ad closes. Null values, such as
        // the reset in onDestroyView, are ignored.
        diComponent.imageEnhancerHelper.renderLiveData.observe(viewLifecycleOwner) { result ->
            if (result == null) return@observe
            renderResult = result
            if (waitingForAd) {
                isRendering = false
                handleRenderResult()
            }
        }

        // The request's progress shows as the text of the enhancing dialog.
        val statusCallback = MultiCaseCallback(this, 22)
        diComponent.imageEnhancerHelper.statusLiveData.observe(viewLifecycleOwner) { statusCallback(it) }

        // A stream here skips the ad handoff: the overlays are hidden and the screen moves to the
        // result at once. onDestroyView nulls this value, and null is ignored.
        diComponent.imageEnhancerHelper.resultLiveData.observe(viewLifecycleOwner) { stream ->
            if (stream != null) {
                hideProgressViews()
                saveBitmapAndMoveNext(stream)
            }
        }
    }

    /**
     * loadBannerAd runs here even though AdCache.showBanner has just been cleared, and the screen
     * view is logged.
     */
    override fun onFirstViewCreated() {
        AdCache.showBanner = false
        loadBannerAd()
        AnalyticsLogger.logScreen("ENHANCER_SCREEN")
    }

    /**
     * Entry point of both enhance buttons. With no internet it only shows a dialog at 80% of the
     * screen width. Otherwise the upload starts before any ad is loaded, so the request and the ad
     * run in parallel, and the result waits in renderResult until showInterstitialThenEnhance
     * hands it to handleRenderResult.
     */
    private fun showAdBeforeEnhance() {

        if (!diComponent.internetManager.isConnected()) {
            if (isAdded) {
                val activity = mainActivity()
                // Creating or showing the dialog can throw; those failures are swallowed, so the
                // tap then does nothing.
                val dialog = try {
                    Dialog(activity).apply {
                        requestWindowFeature(Window.FEATURE_NO_TITLE)
                        setCancelable(true)
                        val dialogBinding = DialogNoInternetBinding.inflate(activity.layoutInflater)
                        setContentView(dialogBinding.root)
                        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                        dialogBinding.btnOk.setOnClickListener { dismiss() }
                        val width = (activity.resources.displayMetrics.widthPixels * 0.8).toInt()
                        window?.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    return
                }
                try {
                    dialog.show()
                } catch (_: Exception) {
                }
            }
            return
        }

        if (diComponent.appPreferences.isPremium()) {
            // No ad: the observer handles the result as soon as it arrives.
            waitingForAd = true
            startEnhancement()
            return
        }
        // After a first ad round waitingForAd stays true, so later taps enhance without an ad and
        // show the enhancing dialog at once.
        if (waitingForAd) {
            startEnhancement()
            return
        }
        // waitingForAd is false here, so startEnhancement shows no enhancing dialog; the
        // ad-loading overlay set below covers the screen instead.
        startEnhancement()

        if (isAdded) {
            binding.adLoadingBinding.loadingContainer.visibility = View.VISIBLE
            AppFlags.isAdLoading = true
        }
        // These are reset for each ad round so that handleRenderResult can run once this round's
        // ad is done.
        isRendering = false
        skipRewardAd = false
        adIndex = 0
        // Type 1 loads an interstitial and type 2 a rewarded ad, and both continue in
        // showInterstitialThenEnhance from the load callback. Any other value loads nothing and
        // relies on timeoutRunnable.
        when (diComponent.appPreferences.sharedPreferences.getInt("enhanceWatchAdType", 1)) {
            1 -> {
                diComponent.interstitialAdsManager.load(
                    activity,
                    getStringSafe(R.string.admob_inter_enhance_screen_ids),
                    AdIdentifier.INTER_ENHANCE_SCREEN,
                    1,
                    diComponent.appPreferences.isPremium(),
                    diComponent.internetManager.isConnected()
                ) {
                    showInterstitialThenEnhance()
                }
            }

            2 -> {
                diComponent.rewardedAdManager.load(
                    activity,
                    getStringSafe(R.string.admob_rewarded_inter_enhance_ids),
                    AdIdentifier.REWARD_INTER_ENHANCE,
                    diComponent.appPreferences.isPremium(),
                    diComponent.internetManager.isConnected()
                ) {
                    showInterstitialThenEnhance()
                }
            }

            else -> {
                skipRewardAd = true
            }
        }
        mainHandler.post(timeoutRunnable)
    }

    /**
     * Clears the edit bitmaps, may show the enhancing dialog, then picks an upload path by the
     * image's pixel size. It is also the retry action of the timeout error dialog.
     */
    private fun startEnhancement() {
        val path = imagePath ?: return

        // A new request: its errors have not been shown yet.
        AppFlags.errorShown = false
        diComponent.editorRepository.bitmap = null
        diComponent.editorRepository.editedBitmap = null
        // The dialog appears only when results are handled at once, for premium users or after an
        // ad round. During an ad round handleRenderResult shows it later if the result is still
        // pending.
        if (waitingForAd || diComponent.appPreferences.isPremium()) {
            if (isAdded) {
                binding.blurView.visibility = View.VISIBLE
            }
            loadingDialog = ExitDialogHelper.show(mainActivity(), path)
            try {
                if (isAdded) loadingDialog?.show()
            } catch (_: Exception) {
            }
        }
        val originalFile = File(path)
        // With inJustDecodeBounds only the size is read and no pixels are decoded. An unreadable
        // file leaves both sizes at -1 and takes the low-resolution path, where decodeFile returns
        // null and nothing is uploaded.
        val (width, height) = BitmapFactory.Options().run {
            inJustDecodeBounds = true
            BitmapFactory.decodeFile(originalFile.absolutePath, this)
            outWidth to outHeight
        }
        // Example: a 1200 by 800 image takes the high path because 1200 > 1000, while exactly 1000
        // by 1000 takes the low path because the test is strictly greater.
        if (width > 1000 || height > 1000) {
            requestWhenResolutionIsHigh(path)
        } else {
            requestWhenResolutionIsLess(path)
        }
    }

    /**
     * Decodes the full image on Dispatchers.IO and resizes it with limits 1000 by 1000, or 500 by
     * 500 when AppFlags.reduceResolution is set. It passes the path to fixOrientation, stores the
     * result as the input bitmap and uploads the file written by bitmapToFile. A failed decode
     * ends silently, and an OutOfMemoryError shows the memory dialog.
     */
    private fun requestWhenResolutionIsHigh(path: String) {
        CoroutineScope(Dispatchers.IO).launch {
            val originalBitmap = ImageSaveHelper.decodeBitmap(path)
            if (originalBitmap != null) {
                try {
                    val bitmap = ImageSaveHelper.fixOrientation(
                        if (!AppFlags.reduceResolution) ImageSaveHelper.resizeBitmap(originalBitmap, 1000, 1000)
                        else ImageSaveHelper.resizeBitmap(originalBitmap, 500, 500),
                        path
                    )
                    diComponent.enhancerRepository.inputBitmap = bitmap
                    uploadImageFile(
                        ImageSaveHelper.bitmapToFile(
                            appContext(),
                            bitmap
                        )
                    )

                } catch (_: OutOfMemoryError) {
                    MemoryDialogs.showOutOfMemory(mainActivity())
                }
            }
        }
    }

    /**
     * Small images are decoded as they are, with no orientation step, and written as JPEG at
     * quality 100 to image.jpeg in the cache directory. Every request reuses that name;
     * FileOutputStream truncates the existing file, so createNewFile returning false for an
     * existing file has no effect on the write.
     */
    private fun requestWhenResolutionIsLess(path: String) {
        CoroutineScope(Dispatchers.IO).launch {
            val bitmap = BitmapFactory.decodeFile(path)
            if (bitmap != null) {
                diComponent.enhancerRepository.inputBitmap = bitmap
                val tempFile =
                    File(appContext().cacheDir, "image.jpeg")
                        .apply { createNewFile() }
                val bos = ByteArrayOutputStream()
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos)
                val bitmapData = bos.toByteArray()
                val fos = FileOutputStream(tempFile)
                fos.write(bitmapData)
                fos.flush()
                fos.close()
                // Upload image file
                uploadImageFile(tempFile)
            }
        }
    }

    /**
     * Called when the crop screen returns. It writes the edited bitmap to a jpg on Dispatchers.IO
     * and points imagePath at that file, so the next enhancement or edit uses the cropped image; a
     * failed save sets imagePath to null.
     */
    private fun getCropperScreenData() {
        val bitmap = diComponent.editorRepository.editedBitmap ?: return
        CoroutineScope(Dispatchers.IO).launch {
            val file = ImageSaveHelper.saveBitmap(appContext(), bitmap, "image", "jpg")
            imagePath = file?.absolutePath
            file?.absolutePath
        }
    }

    /**
     * Maps a feature key to its display string; null or unknown keys fall back to the enhance
     * title.
     */
    private fun getTitleForStyle(style: String?): String {
        return when (style) {
            "Enhance" -> getString(R.string.enhance)
            "DeScratch" -> getString(R.string.de_scratch)
            "Restore" -> getString(R.string.restore)
            "Improve" -> getString(R.string.improve)
            "ColorPop" -> getString(R.string.color_pop)
            "Colorize" -> getString(R.string.colorize)
            "RestoreColor" -> getString(R.string.restore_color)
            "3D Cartoon" -> getString(R.string.cartonize)
            else -> getString(R.string.enhance)
        }
    }

    /**
     * Hides the enhancing dialog and the blur for every error, then shows at most one message, as
     * the condition below decides.
     */
    private fun showRenderError(error: RenderError) {
        dismissLoadingDialog()
        hideLoading()

        // Kotlin binds && tighter than ||, so this reads (!errorShown && waitingForAd) || premium.
        // Premium users therefore see the error even when errorShown is already true. For others
        // it shows once per request, because errorShown is set here and reset when a request starts.
        if (!AppFlags.errorShown && waitingForAd || diComponent.appPreferences.isPremium()) {
            AppFlags.errorShown = true
            // Only the exact message Error: timeout gets the retry dialog, at 90% of the screen
            // width. Retry calls startEnhancement, which shows the enhancing dialog again because
            // waitingForAd is true on this path. isRendering stays true, but the observer clears
            // it before handling the new result.
            if (error.message.equals("Error: timeout")) {
                if (isAdded) {
                    val activity = mainActivity()
                    val dialog = try {
                        Dialog(activity).apply {
                            requestWindowFeature(Window.FEATURE_NO_TITLE)
                            setCancelable(true)
                            val dialogBinding = DialogErrorBinding.inflate(activity.layoutInflater)
                            setContentView(dialogBinding.root)
                            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                            dialogBinding.cancelButton.setOnClickListener { dismiss() }
                            dialogBinding.retryButton.setOnClickListener {
                                dismiss()
                                startEnhancement()
                            }
                            val width = (activity.resources.displayMetrics.widthPixels * 0.9).toInt()
                            window?.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        return
                    }
                    try {
                        dialog.show()
                    } catch (_: Exception) {
                    }
                }

            } else {
                // Every other error shows a try-again toast posted to the main thread.
                if (isAdded) {
                    ThreadUtils.runOnMainThread({
                        showToast(getStringSafe(R.string.try_again))
                    }, mainActivity())
                }

            }
        }
    }

    /**
     * Called once the ad step is over, either from the ad callbacks or from the renderLiveData
     * observer. It marks the flow as past the ad, so any later result is handled as soon as it
     * arrives.
     */
    private fun handleRenderResult() {
        if (isRendering) return
        isRendering = true
        waitingForAd = true

        val result = renderResult
        // Example: the ad closes at 4 s while the upload needs 9 s. renderResult is still null, so
        // the enhancing dialog shows here; at 9 s the observer sees waitingForAd, clears
        // isRendering and calls this again with the result.
        if (result == null) {
            imagePath?.let {
                if (isAdded) {
                    binding.blurView.visibility = View.VISIBLE
                }
                loadingDialog = ExitDialogHelper.show(mainActivity(), it)
                try {
                    if (isAdded) loadingDialog?.show()
                } catch (_: Exception) {
                }
            }
            return
        }

        // Once an error of this request has been shown, every later result of it is dropped here.
        if (AppFlags.errorShown) return

        when (result) {
            is RenderSuccess -> {
                val value = result.value
                Log.d("renderImage", "renderImage:Success $value")
                dismissLoadingDialog()
                // A success with a null body is handled like an error, with the blur removed and a
                // try-again toast.
                if (value != null) {
                    // The body's stream is decoded on Dispatchers.IO by saveAndMoveNext.
                    val inputStream: InputStream = value.source().inputStream()
                    hideProgressViews()
                    saveAndMoveNext(inputStream)
                    return
                }
                hideLoading()
                if (isAdded) {
                    ThreadUtils.runOnMainThread(
                        { showToast(getStringSafe(R.string.try_again)) },
                        mainActivity()
                    )
                }
            }

            is RenderError -> {
                Log.d("renderImage", "renderImage:Error " + result.message)
                showRenderError(result)
            }
        }
    }

    /**
     * Removes only the blur. hideProgressViews also hides the ad-loading overlay and clears
     * AppFlags.isAdLoading, which is why it runs before results are handled after an ad.
     */
    private fun hideLoading() {
        binding.blurView.visibility = View.GONE
    }

    private fun dismissLoadingDialog() {
        if (isAdded && loadingDialog?.isShowing == true) loadingDialog?.dismiss()
    }

    private fun hideProgressViews() {
        if (isAdded) {
            binding.blurView.visibility = View.GONE
            binding.adLoadingBinding.loadingContainer.visibility = View.GONE
            AppFlags.isAdLoading = false
        }
    }

    /**
     * Sends the file as multipart part image, with the package name as a form field and the
     * feature key mapped to the style name passed to upload. Without a selected feature nothing is
     * sent, and an unknown key is sent with an empty style name.
     */
    private fun uploadImageFile(file: File) {
        if (!isAdded) return
        val requestFile = file.asRequestBody("image/jpeg".toMediaTypeOrNull())

        // Create MultipartBody.Part using file request-body,file name and part name
        val part = MultipartBody.Part.createFormData("image", file.name, requestFile)
        val selectedStyle = diComponent.galleryRepository.selectedFeature
        val packageBody = "com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer".toRequestBody(MultipartBody.FORM)

        val enhancerHelper = diComponent.imageEnhancerHelper
        if (selectedStyle != null) {
            val style = when (selectedStyle) {
                "Restore" -> "restore_old_photos"
                "DeScratch" -> "ai_descratch"
                "Enhance" -> "AI_Enhancer"
                "Improve" -> "AI_Improve_Clarity"
                "ColorPop" -> "colorpop"
                "Colorize" -> "Colorize"
                "RestoreColor" -> "Restore_Colors"
                "3D Cartoon" -> "cartoonize"
                else -> ""
            }
            enhancerHelper.upload(style, selectedStyle, part, packageBody)
        }
    }

    /**
     * Reads enhanceWatchAdType again and shows the ad loaded for that type. hideProgressViews and
     * handleRenderResult then run either in the ad's dismiss callback or at once when no ad is
     * ready.
     */
    private fun showInterstitialThenEnhance() {
        val type = diComponent.appPreferences.sharedPreferences.getInt("enhanceWatchAdType", 1)
        if (type == 1) {
            if (diComponent.interstitialAdsManager.isLoaded()) {
                if (isAdded && diComponent.interstitialAdsManager.isLoaded()) {
                    diComponent.interstitialAdsManager.show(
                        activity,
                        AdIdentifier.INTER_ENHANCE_SCREEN
                    ) {
                        hideProgressViews()
                        handleRenderResult()
                    }
                }
            } else {
                hideProgressViews()
                handleRenderResult()
            }

        } else if (type == 2) {
            if (diComponent.rewardedAdManager.isLoaded()) {

                if (isAdded && diComponent.rewardedAdManager.isLoaded()) {
                    diComponent.rewardedAdManager.show(
                        activity,
                        AdIdentifier.REWARD_INTER_ENHANCE
                    ) {
                        hideProgressViews()
                        handleRenderResult()
                    }
                    // This return keeps the result from being handled twice, once now and once in
                    // the dismiss callback.
                    return
                }
                hideProgressViews()
                handleRenderResult()
            } else {
                hideProgressViews()
                handleRenderResult()
            }
        } else {
            hideProgressViews()
            handleRenderResult()
        }
    }

    /**
     * Decodes the enhanced image into enhancerRepository.enhancedBitmap, and use closes the
     * stream. A stream that cannot be decoded stores null. Each exception type is logged to
     * Crashlytics and logcat and then swallowed, so the callers still navigate to the result
     * screen.
     */
    private suspend fun convertIntoBitmap(inputStream: InputStream) {
        withContext(Dispatchers.IO) {
            try {
                val bitmap = inputStream.use { BitmapFactory.decodeStream(it) }
                diComponent.enhancerRepository.enhancedBitmap = bitmap
            } catch (e: TransactionTooLargeException) {
                // The logging is itself wrapped, so a failing Crashlytics call cannot escape the
                // catch.
                try {
                    FirebaseCrashlytics.getInstance().log("convertIntoBitmap:TransactionTooLargeException")
                    FirebaseCrashlytics.getInstance().recordException(e)
                    Log.e("convertIntoBitmap:TransactionTooLargeException", "recordException: ${e.message}")
                } catch (e1: Exception) {
                    Log.e("convertIntoBitmap:TransactionTooLargeException", "recordException: ${e.message}")
                }
                e.printStackTrace()
            } catch (e: OutOfMemoryError) {
                try {
                    FirebaseCrashlytics.getInstance().log("convertIntoBitmap:OutOfMemoryError")
                    FirebaseCrashlytics.getInstance().recordException(e)
                    Log.e("convertIntoBitmap:OutOfMemoryError", "recordException: ${e.message}")
                } catch (e1: Exception) {
                    Log.e("convertIntoBitmap:OutOfMemoryError", "recordException: ${e.message}")
                }
                e.printStackTrace()
            } catch (e: Exception) {
                try {
                    FirebaseCrashlytics.getInstance().log("convertIntoBitmap:Exception")
                    FirebaseCrashlytics.getInstance().recordException(e)
                    Log.e("convertIntoBitmap:Exception", "recordException: ${e.message}")
                } catch (e1: Exception) {
                    Log.e("convertIntoBitmap:Exception", "recordException: ${e.message}")
                }
                e.printStackTrace()
            }
        }
    }

    /**
     * Navigation waits until convertIntoBitmap has finished, so the result screen finds the bitmap
     * already stored; it goes through launchWhenCreated on the main dispatcher.
     */
    private fun saveAndMoveNext(inputStream: InputStream) {
        CoroutineScope(Dispatchers.IO).launch {
            convertIntoBitmap(inputStream)
            withContext(Dispatchers.Main) {
                launchWhenCreated {
                    navigateTo(R.id.fragmentEnhancer, R.id.action_fragmentEnhancer_to_fragmentResult)
                }
            }
        }
    }

    /**
     * Works like saveAndMoveNext, but the main-thread part is launched in a new scope instead of
     * withContext; it still starts only after decoding has finished.
     */
    private fun saveBitmapAndMoveNext(inputStream: InputStream) {
        CoroutineScope(Dispatchers.IO).launch {
            convertIntoBitmap(inputStream)
            CoroutineScope(Dispatchers.Main).launch {
                launchWhenCreated {
                    navigateTo(R.id.fragmentEnhancer, R.id.action_fragmentEnhancer_to_fragmentResult)
                }
            }
        }
    }

    /**
     * Loads the home banner into fragmentContainer at the bottom, passing the stored
     * collapsibleBannerPreview value through unchanged. Nothing is loaded when the fragment is not
     * added.
     */
    private fun loadBannerAd() {
        if (isAdded) {
            diComponent.bannerAdsManager.loadBanner(
                activity,
                binding.fragmentContainer,
                getStringSafe(R.string.admob_banner_home_ids),
                AdIdentifier.BANNER_HOME,
                diComponent.appPreferences.sharedPreferences.getInt("collapsibleBannerPreview", 1),
                diComponent.appPreferences.isPremium(),
                diComponent.internetManager.isConnected(),
                CollapsiblePositionType.BOTTOM
            ) {
            }
        }
    }

}
