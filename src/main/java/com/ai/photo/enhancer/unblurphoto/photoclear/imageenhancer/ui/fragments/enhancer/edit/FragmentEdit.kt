/*
 * Shows the editor repository's current bitmap in a preview and wires the crop, rotate, scale,
 * confirm and close buttons to one EditClickListener, each with its own index. navigateToScale
 * writes that bitmap to a JPEG file on an IO coroutine and stores the file's FileProvider URI in
 * the shared editor repository. When the coroutine finishes, it opens the scale screen on the main
 * thread, but only if a URI was stored. Clearing imageUri at the start is what lets the completion
 * handler tell a successful save from a failed one.
 */
package com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.ui.fragments.enhancer.edit

import android.view.View
import androidx.core.content.FileProvider
import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.R
import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.commons.extensions.ImageSaveHelper
import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.ui.fragments.base.BaseFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import unnamed.DebouncedClickListener
import unnamed.FragmentEditBinding
import unnamed.loadImage

class FragmentEdit : BaseFragment<FragmentEditBinding>(R.layout.fragment_edit) {

    override fun setUpViews() {
        val toolbar = binding.toolbar

        toolbar.title.text = getStringSafe(R.string.edit)

        toolbar.sivGeneral.setImageResource(R.drawable.ic_check)

        toolbar.sivGeneral.visibility = View.VISIBLE


        // Every button gets a separate listener built with 500L and a distinct index from 0 to 4,
        // all handled by EditClickListener with this fragment.
        binding.btnCrop.setOnClickListener(DebouncedClickListener(500L, EditClickListener(this, 0)))
        binding.btnRotate.setOnClickListener(DebouncedClickListener(500L, EditClickListener(this, 1)))
        binding.btnScale.setOnClickListener(DebouncedClickListener(500L, EditClickListener(this, 2)))
        binding.toolbar.sivGeneral.setOnClickListener(DebouncedClickListener(500L, EditClickListener(this, 3)))
        binding.toolbar.close.setOnClickListener(DebouncedClickListener(500L, EditClickListener(this, 4)))
    }


    override fun onBackPress() {
        // Back is routed through navigateToId with this screen's destination id.
        navigateToId(R.id.fragmentEdit)
    }

    override fun onViewReady() {
        // The bitmap comes from the repository shared with other screens and can be null, as the
        // check in navigateToScale shows.
        binding.sivPreview.loadImage(diComponent.editorRepository.bitmap)
    }

    fun navigateToScale() {
        // Saves the edited bitmap and exposes it through the FileProvider before opening the scale screen
        CoroutineScope(Dispatchers.IO).launch {
            // Without this reset, a URI left from an earlier save would pass the check in
            // invokeOnCompletion even when this save fails.
            diComponent.editorRepository.imageUri = null
            val context = appContext
            val bitmap = diComponent.editorRepository.bitmap ?: return@launch
            // A null result from saveBitmap ends the coroutine with imageUri still null.
            val imageFile = ImageSaveHelper.saveBitmap(context, bitmap, "image", "jpg") ?: return@launch
            val providerContext = appContext
            // The authority is the package name plus ".provider", and it has to match the
            // FileProvider authority declared for the app.
            diComponent.editorRepository.imageUri =
                FileProvider.getUriForFile(providerContext, "${providerContext.packageName}.provider", imageFile)
        }.invokeOnCompletion {
            // Without a saved image (no bitmap, or the save failed) the scale screen is not opened.
            if (diComponent.editorRepository.imageUri == null) return@invokeOnCompletion
            // invokeOnCompletion can run on the IO worker thread, so navigation is posted to the
            // main dispatcher.
            CoroutineScope(Dispatchers.Main).launch {
                navigateTo(
                    R.id.fragmentEdit, R.id.action_fragmentEdit_to_fragmentScaleImage
                )
            }
        }
    }

    companion object {
        const val defaultIndex = 0
    }
}
