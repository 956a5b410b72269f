package com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.ui.fragments.features.edit

import android.net.Uri
import android.view.View
import androidx.core.content.FileProvider
import androidx.lifecycle.lifecycleScope
import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.R
import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.commons.extensions.ImageSaveHelper
import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.core.base.BaseFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import unnamed.FragmentEditBinding
import unnamed.DebouncedClickListener
import unnamed.loadImage

/**
 * Save, then open the scale screen. The check button only saves, and back leaves this
 * destination.
 */
class FragmentEdit : BaseFragment<FragmentEditBinding>(R.layout.fragment_edit) {

    override fun onBackPress() {
        navigateToId(R.id.fragmentEdit)
    }

    override fun onFirstViewCreated() {


        binding.toolbar.apply {
            title.text = getStringSafe(R.string.edit)
            sivGeneral.apply {
                setImageResource(R.drawable.ic_check)
                visibility = View.VISIBLE
            }

        }
        binding.apply {

            btnCrop.setOnClickListener(DebouncedClickListener(500L) {

            })

            btnRotate.setOnClickListener(DebouncedClickListener(500L) {


            })
            btnScale.setOnClickListener(DebouncedClickListener(500L) {
                // Save the current image off the main thread, then open the scale screen
                lifecycleScope.launch(Dispatchers.IO) {
                    navigateToScaleSave()
                }.invokeOnCompletion {
                    // Without a saved image the scale screen is not opened.
                    if (diComponent.editorRepository.imageUri == null) return@invokeOnCompletion
                    lifecycleScope.launch(Dispatchers.Main) {
                        navigateToScaleOpen()
                    }
                }
            })

            toolbar.apply {
                sivGeneral.setOnClickListener(DebouncedClickListener(500L) {
                    lifecycleScope.launch(Dispatchers.IO) { navigateToScaleSave() }
                })
                close.setOnClickListener(DebouncedClickListener(500L) { onBackPress() })
            }
        }

    }
    override fun onViewReady() {
        // editorRepository.bitmap is nullable; it is passed through as is.
        binding.sivPreview.loadImage(diComponent.editorRepository.bitmap)

    }

}

/**
 * Blocking file write, so it runs on Dispatchers.IO. When there is no bitmap or the save returns
 * null, imageUri is left null.
 */
internal fun FragmentEdit.navigateToScaleSave() {
    diComponent.editorRepository.imageUri = null

    val context = appContext()

    diComponent.editorRepository.bitmap?.let {
        val savedFile = ImageSaveHelper.saveBitmap(
            context = context,
            bitmap = it,
            fileName = "image",
            fileExtension = "jpg"
        )

        savedFile?.let { file ->
            val fileContext = appContext()
            // FileProvider requires this to match a declared provider authority whose paths cover
            // the file. Otherwise getUriForFile throws IllegalArgumentException.
            val authority = "${fileContext.packageName}.provider"

            val contentUri: Uri = FileProvider.getUriForFile(
                fileContext,
                authority,
                file
            )

            diComponent.editorRepository.imageUri = contentUri
        }
    }
}

/**
 * Uses the action defined from fragmentEdit, passing this screen's id with it.
 */
internal fun FragmentEdit.navigateToScaleOpen() {
    navigateTo(
        R.id.fragmentEdit,
        R.id.action_fragmentEdit_to_fragmentScaleImage
    )
}
