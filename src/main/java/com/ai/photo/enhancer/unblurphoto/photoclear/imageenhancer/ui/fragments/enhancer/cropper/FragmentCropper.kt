package com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.ui.fragments.enhancer.cropper

import adapter.CropAdapter
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import android.widget.Toast
import androidx.camera.extensions.internal.sessionprocessor.d_2
import androidx.core.content.FileProvider
import com.ai.crop.pojo.CropRequest
import com.ai.crop.pojo.CroppyTheme
import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.R
import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.commons.extensions.ImageSaveHelper
import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.ui.fragments.base.BaseFragment
import kotlinx.coroutines.*
import listener.CropperListener
import mapper.CropMapper
import unnamed.DebouncedClickListener
import unnamed.FragmentCropperBinding
import java.io.File

class FragmentCropper : BaseFragment<FragmentCropperBinding>(R.layout.fragment_cropper),
    CropperListener {
    val adapterLazy = lazy { CropAdapter(this) }
    val mapperLazy = lazy { CropMapper() }
    private var shouldShowProgress = true

    override fun onViewReady() {
    }

    override fun onBackPress() {
        navigateToId(R.id.fragmentCropper)
    }

    override fun setUpViews() {
        binding.rvCrop.adapter = adapterLazy.value
        adapterLazy.value.submitList(mapperLazy.value.map(diComponent.editorRepository.cropPath))
        // Saves the source bitmap to a file so the cropper can load it by uri
        CoroutineScope(Dispatchers.IO).launch {
            val context = appContext
            val bitmap = diComponent.editorRepository.bitmap ?: return@launch
            val file: File? = ImageSaveHelper.saveBitmap(context, bitmap, "image", "jpg")
            if (file != null) {
                diComponent.editorRepository.cropUri = Uri.parse(file.absolutePath)
            }
        }.invokeOnCompletion {
            val uriPath = diComponent.editorRepository.cropUri?.path
            if (uriPath != null) {
                // The path comes from a plain file uri, and passing a null uri makes
                // launchCropRequest build a FileProvider uri from it.
                launchCropRequest(this, uriPath, null)
            } else {
                // The completion handler may run on a background thread, so the toast is posted to
                // the main thread.
                CoroutineScope(Dispatchers.Main).launch { showImageNotFound() }
            }
        }

        // The crop view stays hidden behind the progress indicator until it reports it is
        // initialized.
        binding.cropView.setOnInitialized {
            binding.progressCircular.visibility = View.GONE
            binding.cropView.visibility = View.VISIBLE
        }

        binding.cropView.setObserveCropRectOnOriginalBitmapChanged { }

        diComponent.editorRepository.cropRequest?.let { binding.cropView.setTheme(it.croppyTheme) }
        diComponent.editorRepository.cropResult.observe(viewLifecycleOwner) { it?.let { state -> binding.cropView.setImageUri(state.cropRequest.sourceUri) } }

        binding.header.sivGeneral.setOnClickListener(DebouncedClickListener(500L) {
            CoroutineScope(Dispatchers.Main).launch { cropOnceLoaded() }
        })
        binding.header.close.setOnClickListener(DebouncedClickListener(500L) {
            activity?.onBackPressedDispatcher?.onBackPressed()
        })
    }

    override fun onResume() {
        super.onResume()
        // This is true only until the first onStop, so returning to the screen later does not hide
        // an already loaded crop view.
        if (shouldShowProgress) {
            binding.progressCircular.visibility = View.VISIBLE
            binding.cropView.visibility = View.INVISIBLE
        }
    }

    override fun onStop() {
        super.onStop()
        shouldShowProgress = false
    }

    private fun showImageNotFound() {
        Toast.makeText(context, "Image not found!", Toast.LENGTH_SHORT).show()
    }

    companion object {

        // Falls back to a FileProvider uri built from the path when no uri is given
        @JvmStatic
        fun launchCropRequest(cropper: FragmentCropper, uriPath: String, uri: Uri?) {
            CoroutineScope(Dispatchers.Main).launch {
                if (uri != null) {
                    cropper.diComponent.editorRepository
                        .cropRequest = CropRequest(uri, CroppyTheme(R.color.white))
                } else {
                    try {
                        val filePath: File = File(uriPath)
                        // The authority must match the provider declared as package name plus
                        // ".provider"; a file outside its configured paths throws
                        // IllegalArgumentException.
                        val uriForFile: Uri = FileProvider.getUriForFile(
                            cropper.appContext,
                            cropper.appContext.applicationContext.packageName + ".provider",
                            filePath) ?: return@launch
                        cropper.diComponent.editorRepository
                            .cropRequest = CropRequest(uriForFile, CroppyTheme(R.color.white))
                    } catch (e: IllegalArgumentException) {
                        // A file the provider cannot share ends here, and no crop request is set.
                        cropper.showToast(cropper.getStringSafe(R.string.try_again))
                    }
                }
            }
        }
    }

    private fun loadCroppedBitmap(): Bitmap? = binding.cropView.getCroppedData().croppedBitmap
    private suspend fun cropOnceLoaded() {
        try {
            val bitmap: Bitmap? = withContext(Dispatchers.IO) {
                val deferred = async {
                    loadCroppedBitmap()
                }
                deferred.await()
            }
            // No cropped bitmap yet (the crop view has not loaded): the image is kept and the
            // screen stays.
            diComponent.editorRepository.bitmap = bitmap ?: return
            navigateToId(R.id.fragmentCropper)
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            // Runs whether cropping succeeded or threw.
            d_2.y(binding.placeholder.root)
        }
    }
}
