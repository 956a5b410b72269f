/*
 * Factory that the pager calls for each new paging source. A paging source cannot be reused once
 * invalidated, so every call asks the gallery repository for a fresh one over the app's save
 * folder.
 */
package unnamed

import android.content.Context
import androidx.paging.PagingSource
import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.commons.extensions.ImageSaveHelper
import gallery.GalleryRepository
import models.PhotoFile

/** Makes the paging source of the images in the app's folder, newest first, [pageSize] a page. */
class SavedItemsPagingFactory(
    private val pageSize: Int,
    private val repository: GalleryRepository,
    private val context: Context,
) : () -> PagingSource<Int, PhotoFile> {
    override fun invoke(): PagingSource<Int, PhotoFile> = repository.photoPagingSource(context, ImageSaveHelper.FOLDER)
}
