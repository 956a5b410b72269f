package gallery

import android.content.Context
import android.provider.MediaStore
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.PagingSource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext
import models.PhotoFile
import java.io.File

/** The device's images by folder, and the folder and tool the user selected. */
class GalleryRepository {
    @JvmField var selectedFolder: String = "All Photos"
    @JvmField var selectedFeature: String? = null

    /** The images of [folderName] ("All Photos" for every folder), newest first, in pages. */
    fun getPhotos(context: Context, folderName: String): Flow<PagingData<PhotoFile>> =
        Pager(PagingConfig(pageSize = 24)) { photoPagingSource(context, folderName) }.flow

    fun photoPagingSource(context: Context, folderName: String): PagingSource<Int, PhotoFile> =
        object : PagingSource<Int, PhotoFile>() {
            override suspend fun load(params: LoadParams<Int>): LoadResult<Int, PhotoFile> {
                val offset = params.key ?: 0
                return try {
                    val photos = withContext(Dispatchers.IO) { queryPhotos(context, folderName, offset, params.loadSize) }
                    LoadResult.Page(photos, if (offset == 0) null else maxOf(0, offset - params.loadSize),
                        if (photos.size < params.loadSize) null else offset + photos.size)
                } catch (e: Exception) {
                    LoadResult.Error(e)
                }
            }
        }

    /** One page of the media store's images, newest first. */
    fun queryPhotos(context: Context, folderName: String, offset: Int, limit: Int): List<PhotoFile> {
        val photos = ArrayList<PhotoFile>()
        val projection = arrayOf(
            MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA,
            MediaStore.Images.Media.DISPLAY_NAME, MediaStore.Images.Media.MIME_TYPE,
        )
        val selection = if (folderName == "All Photos") null else "${MediaStore.Images.Media.BUCKET_DISPLAY_NAME} = ?"
        val args = if (folderName == "All Photos") null else arrayOf(folderName)
        context.contentResolver.query(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, selection, args,
            "${MediaStore.Images.Media.DATE_ADDED} DESC",
        )?.use { cursor ->
            if (!cursor.moveToPosition(offset)) return photos
            do {
                val file = File(cursor.getString(1) ?: continue)
                photos.add(PhotoFile(cursor.getLong(0), file, cursor.getString(2) ?: file.name, cursor.getString(3) ?: "image/jpeg"))
            } while (photos.size < limit && cursor.moveToNext())
        }
        return photos
    }
}
