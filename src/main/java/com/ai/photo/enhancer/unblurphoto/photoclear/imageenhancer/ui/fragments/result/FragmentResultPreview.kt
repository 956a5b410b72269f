package com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.ui.fragments.result

import android.app.Dialog
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.Toast
import androidx.camera.extensions.internal.sessionprocessor.d_2
import androidx.compose.ui.graphics.asImageBitmap
import androidx.navigation.fragment.findNavController
import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.R
import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.commons.adsconfig.enums.AdIdentifier
import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.commons.extensions.ImageSaveHelper
import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.ui.activities.MainActivity
import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.ui.fragments.base.BaseFragment
import com.google.android.material.bottomsheet.BottomSheetDialog
import io.github.muddz.styleabletoast.StyleableToast
import np.NPFog
import unnamed.AnalyticsLogger
import unnamed.BottomSheetCutSaveBinding
import unnamed.ConfirmDialogBinding
import unnamed.DebouncedClickListener
import unnamed.ProcessingState
import unnamed.ResultPreviewBinding
import utils.loadBitmap

class FragmentResultPreview :
    BaseFragment<ResultPreviewBinding>(R.layout.fragment_result_preview) {


    /**
     * Main-looper handler, so the runnable runs on the UI thread.
     */
    private val mainHandler = Handler(Looper.getMainLooper())
    private val dismissRunnable = Runnable {
        showSaveSuccessToast()
    }

    var hasShownAd = false

    // Asks for confirmation before leaving the screen while the banner is hidden
    override fun onBackPress() {
        val overlayViews = binding!!.loadingOverlay
        if (overlayViews.root.visibility == View.GONE) {
            val activity = activity as? MainActivity
            // No dialog is attached to an activity that is finishing or destroyed.
            if (activity?.isDestroyed == true || activity?.isFinishing == true) return
            val nonNullActivity = mainActivity
            val onDiscard = {
                findNavController().popBackStack()
            }
            with(nonNullActivity) {
                try {
                    val dialog = Dialog(this@with)
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                    // Back and outside taps are ignored; only the two buttons close it.
                    dialog.setCancelable(false)
                    val binding = ConfirmDialogBinding.inflate(layoutInflater)
                    dialog.setContentView(binding.root)

                    dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

                    binding.cancelButton.setOnClickListener {
                        dialog.dismiss()
                    }
                    binding.confirmButton.setOnClickListener {
                        dialog.dismiss()
                        onDiscard()
                    }

                    // 90% of the screen width, e.g. 1080 px gives 972 px; height wraps content.
                    val width = (resources.displayMetrics.widthPixels * 0.9).toInt()
                    dialog.window?.setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT)

                    // Showing can throw once the activity window is gone; the screen then stays
                    // without the dialog.
                    try {
                        dialog.show()
                    } catch (e: Exception) {
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    override fun onViewReady() {

        try {
            // With no original bitmap, nothing is drawn and enhancedBitmap is not filled here.
            diComponent.enhancerRepository.inputBitmap?.let { originalBitmap ->
                val originalImageBitmap = originalBitmap.asImageBitmap()
                // The enhanced image comes from the cached bitmap, else from decoding the cached
                // response body, else the original. The result is written back so the save sheet
                // and save step use the same bitmap.
                val enhancedImageBitmap = diComponent.enhancerRepository.enhancedBitmap?.asImageBitmap() ?: run {
                    val decodedBitmap = (ProcessingState.lastResponse?.response as? okhttp3.Response)?.body?.source()?.inputStream()?.use { bodyStream ->
                        BitmapFactory.decodeStream(bodyStream)
                    }
                    if (decodedBitmap != null) {
                        diComponent.enhancerRepository.enhancedBitmap = decodedBitmap
                        decodedBitmap.asImageBitmap()
                    } else {
                        // If decoding fails, both sides of the slider show the original, and
                        // enhancedBitmap is still non-null so saving is not skipped.
                        diComponent.enhancerRepository.enhancedBitmap = diComponent.enhancerRepository.inputBitmap
                        originalImageBitmap
                    }
                }


                binding!!.composeView.setContent {
                    SliderComparisonWithLabels(
                        originalImage = originalImageBitmap,
                        destinationImage = enhancedImageBitmap
                    )
                }
            }
        } catch (ex: Exception) {

            Log.e("getData", ex.message.toString())

        } catch (outOfMemoryError: OutOfMemoryError) {
            d_2.m(mainActivity)
        }
    }
    var retryCount = 0

    override fun setUpViews() {
        AnalyticsLogger.logEvent("RESULT_SCREEN")

        binding!!.toolbar.run {
            close.setImageResource(R.drawable.ic_back)
            title.text = getString(NPFog.d(2146075601))
            d_2.y(sivGeneral)
        }
        binding!!.run {
            saveButton.setOnClickListener(DebouncedClickListener(500L) {
                // Cleared before each opening, so the next save from the sheet counts as the
                // first.
                hasShownAd = false
                showSaveOptionsSheet()
            })
            toolbar.close.setOnClickListener(DebouncedClickListener(500L) {
                findNavController().popBackStack()
            })
        }
        // getStringSafe and activity need the fragment attached.
        if(isAdded){
            val prefs = diComponent.appPreferences
            diComponent.interstitialAdsManager.loadAndShow(
                activity,
                getStringSafe(R.string.admob_inter_result_screen_ids),
                AdIdentifier.INTER_RESULT_SCREEN,
                prefs.sharedPreferences.getInt(prefs.counterKey, 1),
                diComponent.appPreferences.isPremium(),
                diComponent.internetManager.isConnected(),
            ) {}
        }
    }

    fun showSaveOptionsSheet() {
        // When permessionAgree is set, the save runs directly, with no sheet and no ad.
        if (diComponent.appPreferences.isPremium()) {
            showSaveSuccessToast()
        } else {
            val activity = activity as? MainActivity
            if (activity?.isDestroyed == true || activity?.isFinishing == true) return
            val nonNullActivity = mainActivity
            // Without an enhanced bitmap, the sheet is not shown.
            diComponent.enhancerRepository.enhancedBitmap?.let { bitmap ->
                val onSave = {
                    if (!hasShownAd) {
                        hasShownAd = true
                        onSaveClicked()
                    } else {
                        onSaveClicked()
                    }
                }
                val onRemoveAd = {
                    navigateWithResult(R.id.fragmentResultPreview,
                        FragmentResultPreviewDirections.actionFragmentResultPreviewToFragmentGoPremium()
                    )
                }
                with(nonNullActivity) {
                    val binding = BottomSheetCutSaveBinding.inflate(layoutInflater)
                    val dialog = BottomSheetDialog(this@with, R.style.BottomSheetTheme)

                    dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                    // Unlike the discard dialog, this sheet closes on back or an outside tap.
                    dialog.setCancelable(true)
                    dialog.setContentView(binding.root)

                    val btnSaveImage = binding.btnSaveImage
                    val btnRemoveAd = binding.btnRemoveAd
                    val btnClose = binding.btnClose
                    binding.previewIfv.loadBitmap(bitmap)
                    btnSaveImage.setOnClickListener(DebouncedClickListener(500L) {
                        dialog.dismiss()
                        onSave()
                    })
                    btnRemoveAd.setOnClickListener(DebouncedClickListener(500L) {
                        dialog.dismiss()
                        onRemoveAd()
                    })

                    btnClose.setOnClickListener(DebouncedClickListener(500L) {
                        dialog.dismiss()
                    })

                    // Thrown when the activity window token is no longer valid; the sheet is
                    // simply not shown.
                    try {
                        dialog.show()
                    } catch (e: WindowManager.BadTokenException) {

                    }
                }
            }
        }
    }

    fun onSaveClicked() {
        val prefs = diComponent.appPreferences
        // The ad is shown only when the stored counter is non-zero (1 when unset) and the ad is
        // already loaded; otherwise saving happens at once.
        if (prefs.sharedPreferences.getInt(prefs.backActionKey, 1) != 0 && diComponent.interstitialAdsManager.isLoaded()) {
            diComponent.interstitialAdsManager.show(activity, AdIdentifier.INTER_SAVE_SCREEN) {
                showSaveSuccessToast()
            }
        } else {
            // Without the ad, the banner is shown again before saving.
            showRootLayout()
            showSaveSuccessToast()
        }
    }

    fun showRootLayout() {
        binding!!.apply {
            if (isAdded) {
                d_2.y(loadingOverlay.root)
            }
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops any pending save runnable so it cannot run after the view is gone.
        mainHandler.removeCallbacks(dismissRunnable)
    }

    override fun onResume() {
        super.onResume()
        // Drops the slider's current composition; the ComposeView builds a fresh one from the same
        // content on the next layout, so slider state resets on each resume.
        binding!!.composeView.disposeComposition()
    }

    fun showSaveSuccessToast() {
        // With no enhanced bitmap, there is no toast, nothing is saved and there is no navigation.
        val currentBitmap = diComponent.enhancerRepository.enhancedBitmap ?: return
        context?.let {
            val savedMessage = getStringSafe(R.string.image_saved_sucessfullly)
            StyleableToast.makeText(it, savedMessage, Toast.LENGTH_LONG, R.style.mytoast).show()
            // The bitmap is saved before the original is cleared and the screen is left. The next
            // onViewReady on this data draws nothing, because originalBitmap is then null.
            ImageSaveHelper.saveBitmap(currentBitmap, appContext, diComponent)
            diComponent.enhancerRepository.inputBitmap = null
            navigateWithResult(
                R.id.fragmentResultPreview,
                FragmentResultPreviewDirections.actionFragmentResultPreviewToFragmentResultShare()
            )
        }
    }


}
