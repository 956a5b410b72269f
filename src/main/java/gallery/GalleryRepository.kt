package gallery

import android.content.Context
import android.database.Cursor
import android.provider.MediaStore
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.PagingSource
import androidx.paging.PagingState
import g7.ImageFolder
import g7.PhotoFile
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext

/** The device's images by folder, and the folder and tool the user selected. */
class GalleryRepository {
    /** The folder the gallery lists; [ALL_PHOTOS] lists the images of every folder. */
    @JvmField var selectedFolder: String = ALL_PHOTOS

    /** The tool chosen on the home screen (its type name, e.g. "Enhance"); the enhancer reads it. */
    @JvmField var selectedFeature: String? = null

    /** The images of [folderName] from the device's media store, newest first, a page at a time. */
    fun getPhotos(context: Context, folderName: String): Flow<PagingData<PhotoFile>> =
        Pager(PagingConfig(pageSize = PAGE_SIZE, enablePlaceholders = false)) {
            PhotoPagingSource(context.applicationContext, folderName)
        }.flow

    /** Hands [callback] the folders that hold images: [ALL_PHOTOS] first, then each folder once, newest first. */
    fun queryImageFolders(context: Context, callback: (List<ImageFolder>) -> Unit) {
        val names = LinkedHashSet<String>()
        query(context, ALL_PHOTOS)?.use { cursor ->
            val bucket = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.BUCKET_DISPLAY_NAME)
            while (cursor.moveToNext()) {
                cursor.getString(bucket)?.let { names.add(it) }
            }
        }
        callback(listOf(ImageFolder(ALL_PHOTOS)) + names.map { ImageFolder(it) })
    }

    private class PhotoPagingSource(private val context: Context, private val folderName: String) :
        PagingSource<Int, PhotoFile>() {

        override suspend fun load(params: LoadParams<Int>): LoadResult<Int, PhotoFile> = withContext(Dispatchers.IO) {
            val offset = params.key ?: 0
            val photos = ArrayList<PhotoFile>()
            var count = 0
            query(context, folderName)?.use { cursor ->
                count = cursor.count
                val id = cursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID)
                val data = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)
                val name = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DISPLAY_NAME)
                if (cursor.moveToPosition(offset)) {
                    do {
                        val path = cursor.getString(data) ?: continue
                        photos.add(PhotoFile(cursor.getLong(id), File(path), cursor.getString(name) ?: File(path).name))
                    } while (photos.size < params.loadSize && cursor.moveToNext())
                }
            }
            val next = offset + params.loadSize
            LoadResult.Page(photos, null, if (next < count) next else null)
        }

        override fun getRefreshKey(state: PagingState<Int, PhotoFile>): Int? = null
    }

    companion object {
        const val ALL_PHOTOS = "All Photos"
        private const val PAGE_SIZE = 60

        private fun query(context: Context, folderName: String): Cursor? {
            val all = folderName == ALL_PHOTOS
            return context.contentResolver.query(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                arrayOf(
                    MediaStore.Images.Media._ID,
                    MediaStore.Images.Media.DATA,
                    MediaStore.Images.Media.DISPLAY_NAME,
                    MediaStore.Images.Media.BUCKET_DISPLAY_NAME,
                ),
                if (all) null else "${MediaStore.Images.Media.BUCKET_DISPLAY_NAME} = ?",
                if (all) null else arrayOf(folderName),
                "${MediaStore.Images.Media.DATE_ADDED} DESC",
            )
        }
    }
}
