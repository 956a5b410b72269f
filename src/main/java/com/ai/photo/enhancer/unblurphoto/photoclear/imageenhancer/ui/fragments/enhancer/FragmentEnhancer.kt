/*
 * Sends one chosen image through a server enhancement and moves on to the result screen. On a tap
 * it reads the image's bounds, downsizes or re-encodes it as a JPEG in the cache directory, and
 * uploads it through the enhancer repository with a tool name picked from the selected feature.
 * Results arrive through renderLiveData and are stored in renderResult; isRequestStarted decides
 * whether the observer handles each one at once or leaves it to the interstitial flow, which calls
 * handleRenderResult after the ad closes or when no ad is loaded. A successful body is decoded
 * into the repository's enhancedBitmap before navigation, while errors lead to a retry dialog or
 * to handleAiModelGlobal. The cropper's saved-state result and the edit button also use imagePath,
 * and the close button and back press both clear the shared repository bitmaps.
 */
package com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.ui.fragments.enhancer

import android.app.Dialog
import android.content.ContentResolver
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.TransactionTooLargeException
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView
import androidx.core.content.FileProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.R
import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.commons.adsconfig.enums.AdIdentifier
import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.commons.adsconfig.enums.CollapsiblePositionType
import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.commons.extensions.ImageSaveHelper
import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.commons.extensions.handleAiModelGlobal
import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.commons.extensions.hide
import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.ui.dialog.ExitDialogHelper
import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.ui.fragments.base.BaseFragment
import com.bumptech.glide.Glide
import com.facebook.shimmer.Shimmer
import com.facebook.shimmer.ShimmerDrawable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import np.NPFog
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
import unnamed.RenderError
import unnamed.RenderResult
import unnamed.RenderSuccess

class FragmentEnhancer : BaseFragment<FragmentEnhancerBinding>(R.layout.fragment_enhancer) {
    private val args by navArgs<FragmentEnhancerArgs>()
    /**
     * Path of the image to send, set from the navigation argument or replaced by the file the
     * cropper result is saved to; requestImageEnhancement returns early while it is null.
     */
    private var imagePath: String? = null
    private var isAdShown: Boolean = false
    private var adRetryCount: Int = 0
    /**
     * Once true, the render observer handles each result as it arrives; before that, results are
     * only stored. It is set by a premium tap or by the first handleRenderResult call, and nothing
     * in this class sets it back to false.
     */
    private var isRequestStarted: Boolean = false
    /**
     * Latest non-null value from renderLiveData, read by handleRenderResult.
     */
    private var renderResult: RenderResult<ResponseBody>? = null
    /**
     * A new progress dialog is created for each request or waiting handleRenderResult call, and
     * the status observer writes into whichever one is current.
     */
    private var loadingDialog: Dialog? = null
    private var titleTextView: TextView? = null
    /**
     * Posts to the main looper; onDestroyView removes any pending dismissAdRunnable so it cannot
     * run after the view is gone.
     */
    private val handler = Handler(Looper.getMainLooper())
    private val dismissAdRunnable = Runnable {
        // The ad's load callback may have handled the result already.
        if (!isRequestStarted) showInterstitialThenProcess()
    }

    /**
     * Back is ignored while the ad-loading overlay is visible. Otherwise it does the same cleanup
     * as the close button: it drops the enhancer and editor bitmaps, resets reduceResolution, then
     * calls navigateToId.
     */
    override fun onBackPress() {

        if (binding.adLoadingBinding.root.visibility == View.GONE) {
            diComponent.enhancerRepository.enhancedBitmap = null
            diComponent.enhancerRepository.inputBitmap = null
            diComponent.editorRepository.bitmap = null
            diComponent.editorRepository.editedBitmap = null
            AppFlags.reduceResolution = false
            navigateToId(R.id.fragmentEnhancer)

        }

    }

    /**
     * A loaded interstitial is shown and the result is handled from its close callback; otherwise
     * the loading views are hidden and the result is handled at once. If an ad is loaded but the
     * fragment is no longer added, neither branch runs.
     */
    private fun showInterstitialThenProcess() {
        if (diComponent.interstitialAdsManager.isLoaded()) {
            if (isAdded && diComponent.interstitialAdsManager.isLoaded()) {
                diComponent.interstitialAdsManager.show(activity, AdIdentifier.INTER_ENHANCE_SCREEN) {
                    hideLoadingViews()
                    handleRenderResult()
                }
            }
        } else {
            hideLoadingViews()
            handleRenderResult()
        }
    }

    /**
     * Both enhance buttons call this. A first non-premium tap starts the upload without a loading
     * dialog and covers the screen with the ad overlay instead. Later taps, and every premium tap,
     * reach requestImageEnhancement with isRequestStarted or premium set, so the blur view and
     * dialog appear there.
     */
    private fun startEnhancement() {

        // Enhancement only proceeds when the device is online. Otherwise a message dialog is
        // shown.
        if (diComponent.internetManager.isConnected()) {

            if (diComponent.appPreferences.isPremium()) {
                // No ad: the observer handles the result as soon as it arrives.
                isRequestStarted = true
                requestImageEnhancement()
            } else {
                // This is true once a result has been handled, so repeat taps skip the ad flow
                // entirely.
                if (isRequestStarted) {
                    requestImageEnhancement()
                } else {

                    // isRequestStarted is still false here, so the upload runs without the blur
                    // view or loading dialog.
                    requestImageEnhancement()

                    if (isAdded) {
                        binding.adLoadingBinding.root.visibility = View.VISIBLE
                    }

                    // Only index 1 loads an interstitial. Its callback handles the result as well,
                    // unless the runnable posted below has already (isRequestStarted), so
                    // handleRenderResult is entered from one of them only.
                    when (diComponent.appPreferences.sharedPreferences.getInt(diComponent.appPreferences.adItemIndexKey, 1)) {
                        0 -> {
                            isAdShown = true
                        }

                        1 -> {
                            diComponent.interstitialAdsManager.load(
                                activity,
                                getStringSafe(R.string.admob_inter_enhance_screen_ids),
                                AdIdentifier.INTER_ENHANCE_SCREEN,
                                diComponent.appPreferences.sharedPreferences.getInt(diComponent.appPreferences.adItemIndexKey, 1),
                                diComponent.appPreferences.isPremium(),
                                diComponent.internetManager.isConnected()
                            ) {
                                if (!isRequestStarted) {
                                    hideLoadingViews()
                                    handleRenderResult()
                                }
                            }
                        }

                        else -> {
                            isAdShown = true
                        }
                    }
                    // This runs on the next main-thread turn whatever adItemIndex is, unless the
                    // ad's callback has handled the result by then. If the interstitial has not
                    // finished loading by then, it takes the no-ad path and handles the result at
                    // once.
                    handler.post(dismissAdRunnable)
                }
            }
        } else if (isAdded) {
            val hostActivity = mainActivity
            // If building the no-internet dialog throws, the error is printed and nothing is
            // shown; an exception from show() is ignored as well.
            val dialog = try {
                Dialog(hostActivity).also { dialog ->
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                    dialog.setCancelable(true)
                    val dialogBinding = DialogNoInternetBinding.inflate(hostActivity.layoutInflater)
                    dialog.setContentView(dialogBinding.root)
                    dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                    dialogBinding.btnOk.setOnClickListener { dialog.dismiss() }
                    // 80% of the screen width, so a 1080-pixel-wide display gives an 864-pixel
                    // dialog.
                    val width = (hostActivity.resources.displayMetrics.widthPixels * 0.8).toInt()
                    dialog.window?.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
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
    }

    /**
     * Starts one upload of imagePath. The blur view and a loading dialog appear only when
     * isRequestStarted or premium is set. The image's bounds alone decide which preparation path
     * runs, and both paths decode, encode and upload on an IO coroutine.
     */
    private fun requestImageEnhancement() {

        val path = imagePath ?: return

        // A new request: its errors have not been shown yet.
        AppFlags.errorShown = false
        // Clears the editor bitmaps so an earlier edit is not carried into this request.
        diComponent.editorRepository.bitmap = null
        diComponent.editorRepository.editedBitmap = null
        if (isRequestStarted || diComponent.appPreferences.isPremium()) {

            if (isAdded) {
                binding.blurView.visibility = View.VISIBLE
            }

            loadingDialog = ExitDialogHelper.show(mainActivity, path)

            try {
                if (isAdded) {
                    loadingDialog?.show()
                }
            } catch (_: Exception) {

            }


        }

        // Read only the image bounds to choose the upload path
        val file = File(path)
        val options = BitmapFactory.Options()
        options.inJustDecodeBounds = true
        BitmapFactory.decodeFile(file.absolutePath, options)
        val imageWidth = options.outWidth
        val imageHeight = options.outHeight



        // Both sides must be at most 1000 pixels for the small path: 1000x800 goes there, while
        // 1200x800 goes to the resize path. A file BitmapFactory cannot read leaves outWidth and
        // outHeight at -1, which also selects the small path.
        if (imageWidth <= 1000 && imageHeight <= 1000) {
            requestWhenResolutionIsLess(path)
        } else {
            requestWhenResolutionIsHigh(path)
        }

    }


    override fun setUpViews() {
        // Cleared before loading; the banner's load callback sets it again, and onViewReady and
        // onDestroyView read it.
        AdCache.showBanner = false

        loadBannerAd()
        AnalyticsLogger.logEvent("ENHANCER_SCREEN")

    }


    /**
     * Decodes the response stream on IO, then navigates to the result screen from Main. Navigation
     * happens even when decoding failed, with enhancedBitmap as convertIntoBitmap left it.
     */
    private fun saveAndMoveNext(inputStream: InputStream) {
        CoroutineScope(Dispatchers.IO).launch {
            convertIntoBitmap(inputStream)
            withContext(Dispatchers.Main) {
                launchWhenCreated {
                    navigateTo(
                        R.id.fragmentEnhancer, R.id.action_fragmentEnhancer_to_fragmentResult
                    )
                }
            }
        }
    }

    private fun saveBitmapAndMoveNext(inputStream: InputStream) {
        CoroutineScope(Dispatchers.IO).launch {
            convertIntoBitmap(inputStream)
            CoroutineScope(Dispatchers.Main).launch {
                launchWhenCreated {
                    navigateTo(
                        R.id.fragmentEnhancer, R.id.action_fragmentEnhancer_to_fragmentResult
                    )
                }
            }
        }
    }

    /**
     * use closes the stream whether decoding succeeds or throws. Thrown errors, OutOfMemoryError
     * included, are logged and swallowed, leaving enhancedBitmap unchanged. Data that is not an
     * image makes decodeStream return null, and that null is stored.
     */
    private suspend fun convertIntoBitmap(inputStream: InputStream) {
        withContext(Dispatchers.IO) {
            try {
                val bitmap = inputStream.use { BitmapFactory.decodeStream(it) }
                diComponent.enhancerRepository.enhancedBitmap = bitmap
            } catch (e: TransactionTooLargeException) {
                AnalyticsLogger.logError("convertIntoBitmap:TransactionTooLargeException", e)
                e.printStackTrace()
            } catch (e: OutOfMemoryError) {
                AnalyticsLogger.logError("convertIntoBitmap:OutOfMemoryError", e)
                e.printStackTrace()
            } catch (e: Exception) {
                AnalyticsLogger.logError("convertIntoBitmap:Exception", e)
                e.printStackTrace()
            }
        }
    }

    /**
     * Maps a feature key to its display string; Enhance and any unknown key both get
     * R.string.enhance.
     */
    private fun getTitleForType(type: String): String {
        return when {
            type == "Enhance" -> getString(R.string.enhance)
            type == "DeScratch" -> getString(NPFog.d(2146075319))
            type == "Restore" -> getString(NPFog.d(2146075594))
            type == "Improve" -> getString(NPFog.d(2146075346))
            type == "ColorPop" -> getString(NPFog.d(2146075223))
            type == "Colorize" -> getString(NPFog.d(2146075216))
            type == "RestoreColor" -> getString(NPFog.d(2146075605))
            type == "3D Cartoon" -> getString(NPFog.d(2146075203))
            else -> getString(R.string.enhance)
        }
    }

    override fun onDestroyView() {
        // The banner is destroyed only if an earlier load reported success.
        if (AdCache.showBanner) {
            diComponent.bannerAdsManager.destroyBanner()
            binding.fragmentContainer.removeAllViews()
        }
        super.onDestroyView()
        // LiveData hands its last value to every new observer, so the old result is cleared here
        // to keep the next view from handling it a second time.
        diComponent.enhancerRepository.renderLiveData.value = null
        loadingDialog?.dismiss()
        loadingDialog = null


        // Stops a still-pending ad runnable from touching the destroyed view.
        handler.removeCallbacks(dismissAdRunnable)
    }

    /**
     * Does nothing when the fragment is detached, or when there is no dialog or it is already
     * closed.
     */
    private fun dismissLoadingDialog() {
        if (isAdded) {
            loadingDialog?.let {
                if (it.isShowing) loadingDialog?.dismiss()
            }
        }
    }


    override fun onViewReady() {
        // Reloads the banner only when an earlier load had reported success through its callback.
        if (AdCache.showBanner) {
            loadBannerAd()
        }


        diComponent.galleryRepository.selectedFeature?.let {
            binding.toolbarBinding.title.text = getTitleForType(it)
        }
        binding.toolbarBinding.sivGeneral.setImageResource(R.drawable.ic_edit)
        binding.toolbarBinding.sivGeneral.visibility = View.VISIBLE

        binding.apply {
            // Premium users see only the plain enhance button; others also see the ad-enhance
            // button and its label.
            if (diComponent.appPreferences.isPremium()) {
                enhanceLL.visibility = View.VISIBLE
                adEnhanceCL.hide()
                appCompatTextView4.hide()
            } else {
                enhanceLL.visibility = View.VISIBLE
                adEnhanceCL.visibility = View.VISIBLE
                appCompatTextView4.visibility = View.VISIBLE
            }
        }

        diComponent.galleryRepository.selectedFeature?.let {
            binding.tvPremium.text =
                getString(NPFog.d(2146075642), getString(NPFog.d(2146075641)), getTitleForType(it))
            binding.tvWatchAd.text = getTitleForType(it)
        }


        // The argument path becomes imagePath only when present; otherwise a cropper result may
        // supply it later.
        args.imagePath?.let {
            imagePath = it
            try {


                // The shimmer placeholder sweeps a highlight from alpha 0 to 0.5, left to right,
                // each 1000 ms, until Glide finishes the load.
                Glide.with(this)
                    .load(it)
                    .placeholder(ShimmerDrawable().apply {
                        setShimmer(
                            Shimmer.AlphaHighlightBuilder()
                                .setDuration(1000)
                                .setBaseAlpha(0f)
                                .setHighlightAlpha(0.5f)
                                .setDirection(Shimmer.Direction.LEFT_TO_RIGHT)
                                .setAutoStart(true)
                                .build()
                        )
                    })
                    .into(binding.imgPreview)
            } catch (e: OutOfMemoryError) {
                MemoryDialogs.showOutOfMemory(mainActivity)

            }


        }
        getCropperScreenData()
        handleClick()
        // The progress TextView is looked up on every update because loadingDialog is replaced per
        // request; with no dialog the status text is dropped.
        diComponent.enhancerRepository.statusLiveData.observe(viewLifecycleOwner) {
            titleTextView = loadingDialog?.findViewById(R.id.progressTV)
            titleTextView?.text = it?.toString()
        }
        // A result arriving before the request counts as started (a premium tap, or the first
        // handleRenderResult call) is only stored. The ad flow picks it up later. Null values, such
        // as the reset in onDestroyView, are ignored.
        diComponent.enhancerRepository.renderLiveData.observe(viewLifecycleOwner) { result ->
            if (result != null) {
                renderResult = result
                if (isRequestStarted) {
                    handleRenderResult()
                }
            }
        }
    }

    private fun getCropperScreenData() {
        // The cropper passes back a Bitmap under the key imgFilePath. It is saved as a JPEG on IO
        // and its path replaces imagePath; if saving yields no file, imagePath becomes null and
        // enhance taps stop doing anything.
        findNavController().currentBackStackEntry?.savedStateHandle?.getLiveData<Bitmap?>("imgFilePath")
            ?.observe(viewLifecycleOwner) { bitmap ->
                bitmap?.let {
                    CoroutineScope(Dispatchers.IO).launch {
                        val file = ImageSaveHelper.saveBitmap(appContext, it, "image", "jpg")
                        imagePath = file?.absolutePath
                        file?.absolutePath
                    }
                }
            }
    }

    private fun handleClick() {
        binding.apply {
            toolbarBinding.close.setOnClickListener(DebouncedClickListener(500L) {
                // lifecycleScope dispatches on Main.immediate, so from this main-thread click the
                // cleanup runs before navigateToId.
                lifecycleScope.launch {
                    diComponent.enhancerRepository.enhancedBitmap = null
                    diComponent.enhancerRepository.inputBitmap = null
                    diComponent.editorRepository.bitmap = null
                    diComponent.editorRepository.editedBitmap = null
                    AppFlags.reduceResolution = false
                }
                navigateToId(R.id.fragmentEnhancer)
            })
            enhanceLL.setOnClickListener(DebouncedClickListener(500L) { startEnhancement() })
            adEnhanceCL.setOnClickListener(DebouncedClickListener(500L) { startEnhancement() })
            toolbarBinding.sivGeneral.setOnClickListener(DebouncedClickListener(500L) {
                // A content URI is decoded as given. Any other path is treated as a file, wrapped
                // in a FileProvider URI under the package name plus .provider, and rotated by
                // fixOrientation before the editor opens.
                imagePath?.let { path ->
                    val uri = Uri.parse(path).takeIf { it.scheme == ContentResolver.SCHEME_CONTENT }
                    lifecycleScope.launch {
                        if (uri != null) {
                            Log.e("uriToBitmap", "urii $uri")
                            context?.let { ctx ->
                                val bitmap = ImageSaveHelper.uriToBitmap(ctx, uri)
                                if (bitmap != null) {
                                    diComponent.editorRepository.bitmap = bitmap
                                    navigateTo(R.id.fragmentEnhancer, R.id.action_fragmentEnhancer_to_fragmentEdit)
                                } else {
                                    Log.e("uriToBitmap", "bitmap nULL")
                                }
                            }
                        } else {
                            try {
                                val contentUri = FileProvider.getUriForFile(
                                    appContext,
                                    appContext.applicationContext.packageName + ".provider",
                                    File(path)
                                )
                                Log.e("uriToBitmap", "contentUri $contentUri")
                                val ctx = context ?: return@launch
                                val bitmap = ImageSaveHelper.uriToBitmap(ctx, contentUri) ?: return@launch
                                val rotated = ImageSaveHelper.fixOrientation(bitmap, path)
                                diComponent.editorRepository.bitmap = rotated
                                navigateTo(R.id.fragmentEnhancer, R.id.action_fragmentEnhancer_to_fragmentEdit)
                            } catch (e: IllegalArgumentException) {
                                // getUriForFile throws IllegalArgumentException for a file outside
                                // the provider's configured paths, and the user then gets a
                                // try-again toast.
                                showToast(getStringSafe(R.string.try_again))
                            }
                        }
                    }
                }
            })
        }
    }

    private fun handleRenderError(result: RenderError) {


        // The loading UI is closed first, whichever branch follows.
        dismissLoadingDialog()
        hideBlurView()
        // && binds tighter than ||, so premium users get a dialog even when errorShown is already
        // set, while other users need both a started request and no error shown yet.
        if (!AppFlags.errorShown && isRequestStarted || diComponent.appPreferences.isPremium()) {

            // Once set, handleRenderResult ignores every later result of this request, so each
            // error is surfaced at most once; a new request clears the flag.
            AppFlags.errorShown = true



            // Only the exact message Error: timeout gets the retry dialog; every other error goes
            // to handleAiModelGlobal with a retry callback.
            if (result.message == "Error: timeout") {


                if (isAdded) {
                    val hostActivity = mainActivity
                    val onRetry = { requestImageEnhancement() }
                    val dialog = try {
                        Dialog(hostActivity).also { dialog ->
                            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                            dialog.setCancelable(true)
                            val dialogBinding = DialogErrorBinding.inflate(hostActivity.layoutInflater)
                            dialog.setContentView(dialogBinding.root)
                            dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                            dialogBinding.cancelButton.setOnClickListener { dialog.dismiss() }
                            dialogBinding.retryButton.setOnClickListener {
                                // Retry starts a new request with the same imagePath; since that
                                // request clears errorShown, its own error can be shown again.
                                onRetry()
                                dialog.dismiss()
                            }
                            // 90% of the screen width, so a 1080-pixel-wide display gives a
                            // 972-pixel dialog.
                            val width = (hostActivity.resources.displayMetrics.widthPixels * 0.9).toInt()
                            dialog.window?.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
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
                if (isAdded) {
                    handleAiModelGlobal(mainActivity) {
                        requestImageEnhancement()
                    }
                }
            }
        }
    }

    /**
     * Marks the request as started, so from here on the observer handles results itself. With no
     * result yet, the blur view and a loading dialog are shown while waiting. Otherwise the stored
     * result is dispatched, unless an error was already shown.
     */
    private fun handleRenderResult() {
        isRequestStarted = true
        val result = renderResult
        if (result == null) {
            val path = imagePath
            if (path != null) {
                if (isAdded) {
                    binding.blurView.visibility = View.VISIBLE
                }
                loadingDialog = ExitDialogHelper.show(mainActivity, path)


                try {
                    if (isAdded) {
                        loadingDialog?.show()
                    }
                } catch (_: Exception) {
                }

            }
        } else if (!AppFlags.errorShown) {
            when (result) {
                is RenderSuccess -> {
                    val image = result.value
                    Log.d("renderImage", "renderImage:Success $image")
                    dismissLoadingDialog()
                    // A success with a null body goes to handleAiModelGlobal, whose callback
                    // reports it through handleRenderError as Error: null.
                    if (image != null) {
                        val inputImage = image.byteStream()
                        // The overlay is hidden before decoding starts; navigation follows once
                        // the stream has been decoded.
                        hideLoadingViews()
                        saveAndMoveNext(inputImage)
                    } else {
                        hideBlurView()
                        if (isAdded) {
                            handleAiModelGlobal(mainActivity) {
                                handleRenderError(RenderError("Error: null"))
                            }
                        }
                    }
                }

                is RenderError -> {
                    Log.d("renderImage", "renderImage:Error ${result.message}")
                    handleRenderError(result)
                }
            }
        }
    }

    /**
     * Decodes at full size with no resize or orientation fix. The bitmap becomes inputBitmap and
     * is re-encoded at JPEG quality 100 into cacheDir/image.jpeg, which each request overwrites
     * because FileOutputStream truncates it. A null decode ends the request without an upload.
     */
    private fun requestWhenResolutionIsLess(imagePath: String) {
        CoroutineScope(Dispatchers.IO).launch {
            val bitmap = BitmapFactory.decodeFile(imagePath)
            if (bitmap != null) {

                diComponent.enhancerRepository.inputBitmap = bitmap
                val file = File(appContext.cacheDir, "image.jpeg")
                file.createNewFile()
                val bos = ByteArrayOutputStream()
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos)
                val bitmapData = bos.toByteArray()
                val fos = FileOutputStream(file)
                fos.write(bitmapData)
                fos.flush()
                fos.close()
                uploadImageFile(file)

            }
        }
    }

    /**
     * Scales to fit 1000x1000, or 500x500 when reduceResolution is set, then applies the file's
     * orientation before encoding and uploading the same way as the small path. An
     * OutOfMemoryError shows the memory dialog instead of uploading.
     */
    private fun requestWhenResolutionIsHigh(imagePath: String) {
        CoroutineScope(Dispatchers.IO).launch {
            val bitmap = ImageSaveHelper.decodeBitmap(imagePath)
            if (bitmap != null) {
                try {
                    val scaled = if (!AppFlags.reduceResolution) {
                        ImageSaveHelper.resizeBitmap(bitmap, 1000, 1000)
                    } else {
                        ImageSaveHelper.resizeBitmap(bitmap, 500, 500)

                    }

                    val rotated = ImageSaveHelper.fixOrientation(scaled, imagePath)
                    diComponent.enhancerRepository.inputBitmap = rotated
                    val file = File(appContext.cacheDir, "image.jpeg")
                    file.createNewFile()
                    val bos = ByteArrayOutputStream()
                    rotated.compress(Bitmap.CompressFormat.JPEG, 100, bos)
                    val bitmapData = bos.toByteArray()
                    val fos = FileOutputStream(file)
                    fos.write(bitmapData)
                    fos.flush()
                    fos.close()
                    uploadImageFile(file)
                } catch (e: OutOfMemoryError) {
                    MemoryDialogs.showOutOfMemory(mainActivity)
                }
            }
        }
    }

    private fun hideBlurView() {
        binding.blurView.hide()
    }

    /**
     * Hides the blur view and the ad-loading overlay; once the overlay is gone, onBackPress acts
     * again.
     */
    private fun hideLoadingViews() {
        if (isAdded) {
            binding.blurView.hide()
            binding.adLoadingBinding.root.hide()
        }
    }

    /**
     * Loads the banner into fragmentContainer only while the fragment is added; its callback
     * records success in AdCache.showBanner.
     */
    private fun loadBannerAd() {
        if (isAdded) {
            diComponent.bannerAdsManager.loadBanner(
                activity,
                binding.fragmentContainer,
                getStringSafe(R.string.admob_banner_home_ids),
                AdIdentifier.BANNER_HOME,
                diComponent.appPreferences.sharedPreferences.getInt(diComponent.appPreferences.bannerAdsIndexKey, 1),
                diComponent.appPreferences.isPremium(),
                diComponent.internetManager.isConnected(),
                if (diComponent.appPreferences.sharedPreferences.getInt(diComponent.appPreferences.toggleCollapsibleKey, 1) == 1) if (Build.VERSION.SDK_INT == Build.VERSION_CODES.R) CollapsiblePositionType.NONE else CollapsiblePositionType.BOTTOM else CollapsiblePositionType.NONE
            ) {
                AdCache.showBanner = true
            }
        }
    }

    /**
     * Builds a multipart part named image from the cached JPEG and passes it, with the feature and
     * the package name as a form body, to enhanceImage. Nothing is sent once the fragment is
     * detached.
     */
    private fun uploadImageFile(file: File) {
        if (isAdded) {
            val imagePart = MultipartBody.Part.createFormData(
                "image",
                file.name,
                file.asRequestBody("image/jpeg".toMediaTypeOrNull())
            )
            val type = diComponent.galleryRepository.selectedFeature
            val packageBody =
                "com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer".toRequestBody(MultipartBody.FORM)
            val repository = diComponent.enhancerRepository
            // With no selected feature nothing is sent; an unknown feature sends an empty tool
            // name.
            if (type != null) {
                // Server-side tool name for the selected enhancement type
                val tool = when {
                    type == "Restore" -> "restore_old_photos"
                    type == "DeScratch" -> "ai_descratch"
                    type == "Enhance" -> "AI_Enhancer"
                    type == "Improve" -> "AI_Improve_Clarity"
                    type == "ColorPop" -> "colorpop"
                    type == "Colorize" -> "Colorize"
                    type == "RestoreColor" -> "Restore_Colors"
                    type == "3D Cartoon" -> "cartoonize"
                    else -> ""
                }
                repository.enhanceImage(tool, type, imagePart, 59, packageBody)
            }
        }
    }
}
