/*
 * Takes folder lists from any thread and reposts them to the main looper before the adapter is
 * touched.
 */
package r7

import android.os.Handler
import android.os.Looper
import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.ui.fragments.gallery.FragmentGallery
import g7.ImageFolder

/** Shows the folders found (kind 0) in the gallery's folder filter, on the main thread. */
class FolderLoadCallback(private val fragment: FragmentGallery, private val kind: Int) : (List<ImageFolder>) -> Unit {
    override fun invoke(folders: List<ImageFolder>) {
        Handler(Looper.getMainLooper()).post {
            // The check sits inside the posted block because the fragment may be removed before
            // the post runs.
            if (fragment.isAdded) {
                fragment.folderAdapter.setFolders(folders, fragment.diComponent.galleryRepository.selectedFolder)
            }
        }
    }
}
