/*
 * Asks to delete a saved image, through the system confirmation dialog from API 30 on and by a
 * direct ContentResolver delete on older versions. The fragment supplies the context and the
 * intentSenderLauncher that receives the dialog's result. After a direct delete,
 * FragmentSavedItemPreview.scanFileAndRefresh checks whether the file still exists and reports the
 * outcome.
 */
package com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.ui.fragments.saveditems.saveitempreview

import android.content.IntentSender
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import androidx.activity.result.IntentSenderRequest
import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.commons.extensions.getUriFromPath
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.File

/**
 * Does nothing when the fragment is no longer added, the file is null, or getUriFromPath returns
 * no Uri for its path.
 */
internal fun deleteFileAboveApi30(
    preview: FragmentSavedItemPreview,
    file: File?
) {
    CoroutineScope(Dispatchers.Main).launch {
        if (preview.isAdded && file != null) {
            val uriList = mutableListOf<Uri>()
            val uri = preview.appContext.getUriFromPath(file.absolutePath)
            if (uri != null) {
                uriList.add(uri)
                // The system delete confirmation only exists from API 30 on
                val intentSender: IntentSender? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R)
                    MediaStore.createDeleteRequest(
                        preview.appContext.contentResolver,
                        uriList
                    ).intentSender
                else null
                // The dialog's result returns to the fragment's intentSenderLauncher callback,
                // which rescans the file before the same existence check runs.
                intentSender?.let { sender ->
                    preview.intentSenderLauncher.launch(IntentSenderRequest.Builder(sender)
                        .build())
                }
                // Below API 30 the image is deleted directly; media the app does not own is refused
                // and stays, which the same check reports as a failure.
                if (intentSender == null) {
                    // Catching the SecurityException lets scanFileAndRefresh still run, so the
                    // user gets a toast either way.
                    try { preview.appContext.contentResolver.delete(uri, null, null) } catch (e: SecurityException) { }
                    FragmentSavedItemPreview.scanFileAndRefresh(file, preview)
                }
            }
        }
    }
}
