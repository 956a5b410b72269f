package com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.ui.fragments.result

import ads.AdCallbackWithHolder
import ads.AdCallbackWithOutHolder
import analytics.Analytics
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
import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.commons.extensions.saveBitmap
import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.ui.activities.MainActivity
import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.ui.fragments.base.BaseFragment
import com.google.android.material.bottomsheet.BottomSheetDialog
import databinding.BottomSheetCutSaveBinding
import databinding.FragmentResultPreviewBinding
import databinding.ToolbarViewBinding
import io.github.muddz.styleabletoast.StyleableToast
import listeners.ViewClickHelper
import network.ResultCache
import np.NPFog
import utils.loadBitmap

class FragmentResultPreview :
    BaseFragment<FragmentResultPreviewBinding>(R.layout.fragment_result_preview) {


    /**
     * Main-looper handler, so the runnable runs on the UI thread.
     */
    private val mainHandler = Handler(Looper.getMainLooper())
    private val dismissRunnable = Runnable {
        showSaveSuccessToast()
    }

    var hasShownAd = false

    // Asks for confirmation before leaving the screen while the banner is hidden
    override fun initViews() {
        val bannerViews = binding!!.mBannerSmall
        if (bannerViews.root.visibility == View.GONE) {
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
                    val binding = ToolbarViewBinding.inflate(layoutInflater)
                    dialog.setContentView(binding.root)

                    dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

                    binding.btnCancel.setOnClickListener {
                        dialog.dismiss()
                    }
                    binding.btnConfirm.setOnClickListener {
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
            viewModel.imageData.originalBitmap?.let { originalBitmap ->
                val originalImageBitmap = originalBitmap.asImageBitmap()
                // The enhanced image comes from the cached bitmap, else from decoding the cached
                // response body, else the original. The result is written back so the save sheet
                // and save step use the same bitmap.
                val destinatioImageBitmap = viewModel.imageData.enhancedBitmap?.asImageBitmap() ?: run {
                    val decodedBitmap = ResultCache.enhanceResponse?.data?.source()?.inputStream()?.let { inpisStream ->
                        BitmapFactory.decodeStream(inpisStream)
                    }
                    if (decodedBitmap != null) {
                        viewModel.imageData.enhancedBitmap = decodedBitmap
                        decodedBitmap.asImageBitmap()
                    } else {
                        // If decoding fails, both sides of the slider show the original, and
                        // enhancedBitmap is still non-null so saving is not skipped.
                        viewModel.imageData.enhancedBitmap = viewModel.imageData.originalBitmap
                        originalImageBitmap
                    }
                }


                binding!!.previewIfv.setContent {
                    SliderComparisonWithLabels(
                        originalImage = originalImageBitmap,
                        destinationImage = destinatioImageBitmap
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

    override fun initViews2() {
        Analytics.showAnalytics("RESULT_SCREEN")
        initBaseViews()

        binding!!.toolBar.run {
            close.setImageResource(R.drawable.ic_back)
            titleTv.text = getString(NPFog.d(2146075601))
            d_2.y(sivGeneral)
        }
        binding!!.run {
            ViewClickHelper.setSafeOnClickListener(saveTV) {
                // Cleared before each opening, so the next save from the sheet counts as the
                // first.
                hasShownAd = false
                showSaveOptionsSheet()
            }
            ViewClickHelper.setSafeOnClickListener(toolBar.close) {
                findNavController().popBackStack()
            }
        }
        // getStringSafe and activity need the fragment attached.
        if(isAdded){
            val prefs = viewModel.appPreferences
            viewModel.interstitialAd.value.showInterstitial(
                activity,
                getStringSafe(com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.R.string.admob_inter_result_screen_ids),
                prefs.preferences.getInt(prefs.counterKey, 1),
                viewModel.appPreferences.permessionAgree,
                viewModel.loadingConfig.loadingShow,
                object : AdCallbackWithHolder {
                    override fun onErrorAdShow() {
                    }

                    override fun onCloseAd() {
                    }

                    override fun onErrorAdloaded() {
                    }

                    override fun preNextClick() {
                    }
                }
            )
        }
    }

    fun showSaveOptionsSheet() {
        // When permessionAgree is set, the save runs directly, with no sheet and no ad.
        if (viewModel.appPreferences.permessionAgree) {
            showSaveSuccessToast()
        } else {
            val activity = activity as? MainActivity
            if (activity?.isDestroyed == true || activity?.isFinishing == true) return
            val nonNullActivity = mainActivity
            // Without an enhanced bitmap, the sheet is not shown.
            viewModel.imageData.enhancedBitmap?.let { bitmap ->
                val onSave = {
                    if (!hasShownAd) {
                        hasShownAd = true
                        onSaveClicked()
                    } else {
                        onSaveClicked()
                    }
                }
                val onRemoveAd = {
                    navigateWithFragment(R.id.fragmentResultPreview,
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
                    ViewClickHelper.setSafeOnClickListener(btnSaveImage) {
                        dialog.dismiss()
                        onSave()
                    }
                    ViewClickHelper.setSafeOnClickListener(btnRemoveAd) {
                        dialog.dismiss()
                        onRemoveAd()
                    }

                    ViewClickHelper.setSafeOnClickListener(btnClose) {
                        dialog.dismiss()
                    }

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
        val prefs = viewModel.appPreferences
        // The ad is shown only when the stored counter is non-zero (1 when unset) and the ad is
        // already loaded; otherwise saving happens at once.
        if (prefs.preferences.getInt(prefs.backActionKey, 1) != 0 && viewModel.saveInterAd.isLoaded()) {
            viewModel.saveInterAd.showAd(activity, object : AdCallbackWithOutHolder {
                override fun onErrorAdShow() {
                    showSaveSuccessToast()
                }

                override fun onCloseAd() {
                    showSaveSuccessToast()
                }

                override fun onErrorAdloaded() {
                }

                override fun preNextClick() {
                    showSaveSuccessToast()
                }
            })
        } else {
            // Without the ad, the banner is shown again before saving.
            showRootLayout()
            showSaveSuccessToast()
        }
    }

    fun showRootLayout() {
        binding!!.apply {
            if (isAdded) {
                d_2.y(mBannerSmall.root)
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
        binding!!.previewIfv.disposeComposition()
    }

    fun showSaveSuccessToast() {
        // With no enhanced bitmap, there is no toast, nothing is saved and there is no navigation.
        val currentBitmap = viewModel.imageData.enhancedBitmap ?: return
        context?.let {
            val saveSuceesMess = getStringSafe(R.string.image_saved_sucessfullly)
            StyleableToast.makeText(it, saveSuceesMess, Toast.LENGTH_LONG, R.style.mytoast).show()
            // The bitmap is saved before the original is cleared and the screen is left. The next
            // onViewReady on this data draws nothing, because originalBitmap is then null.
            currentBitmap.saveBitmap(globalContext, viewModel)
            viewModel.imageData.originalBitmap = null
            navigateWithFragment(
                R.id.fragmentResultPreview,
                FragmentResultPreviewDirections.actionFragmentResultPreviewToFragmentResultShare()
            )
        }
    }


}
