package com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.ui.fragments.features.edit

import android.net.Uri
import androidx.core.content.FileProvider
import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.commons.extensions.ImageSaveHelper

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
