/*
 * Reads the device's images from the MediaStore for the gallery screens. getPhotos wraps a
 * PagingSource whose keys are row offsets into a query sorted by DATE_ADDED, newest first. Each
 * load runs queryPhotos on IO, which repeats that query, moves to the offset and reads up to
 * loadSize rows. queryImageFolders scans the same table for distinct folder names, and the
 * selected folder and feature are plain fields the screens read and write.
 */
package gallery

import android.content.Context
import android.provider.MediaStore
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.PagingSource
import androidx.paging.PagingState
import g7.ImageFolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext
import models.PhotoFile
import java.io.File

/** The device's images by folder, and the folder and tool the user selected. */
class GalleryRepository {
    /** The folder the gallery lists; [ALL_PHOTOS] lists the images of every folder. */
    @JvmField var selectedFolder: String = ALL_PHOTOS

    /** The tool chosen on the home screen (its type name, e.g. "Enhance"); the enhancer reads it. */
    @JvmField var selectedFeature: String? = null

    /** The images of [folderName] ([ALL_PHOTOS] for every folder), newest first, in pages. */
    fun getPhotos(context: Context, folderName: String): Flow<PagingData<PhotoFile>> =
        Pager(PagingConfig(pageSize = PAGE_SIZE, enablePlaceholders = false)) {
            // The application context keeps an Activity out of the source. The factory builds a
            // new source for each refresh.
            photoPagingSource(context.applicationContext, folderName)
        }.flow

    fun photoPagingSource(context: Context, folderName: String): PagingSource<Int, PhotoFile> =
        object : PagingSource<Int, PhotoFile>() {
            override suspend fun load(params: LoadParams<Int>): LoadResult<Int, PhotoFile> {
                // The first load has no key and starts at row 0; Paging asks it for three times
                // the page size by default.
                val offset = params.key ?: 0
                return try {
                    val photos = withContext(Dispatchers.IO) { queryPhotos(context, folderName, offset, params.loadSize) }
                    // There is no previous key at 0; otherwise it steps back by loadSize, floored
                    // at 0, so offset 60 with size 60 gives 0. A page shorter than loadSize ends
                    // the list, while 60 full rows at 0 give next key 60.
                    LoadResult.Page(photos, if (offset == 0) null else maxOf(0, offset - params.loadSize),
                        if (photos.size < params.loadSize) null else offset + photos.size)
                } catch (e: Exception) {
                    // Query failures, such as a SecurityException without storage permission,
                    // become an error state instead of a crash.
                    LoadResult.Error(e)
                }
            }

            // A null refresh key makes an invalidated list start again from the newest image.
            override fun getRefreshKey(state: PagingState<Int, PhotoFile>): Int? = null
        }

    /** One page of the media store's images of [folderName], newest first. */
    fun queryPhotos(context: Context, folderName: String, offset: Int, limit: Int): List<PhotoFile> {
        val photos = ArrayList<PhotoFile>()
        // The sentinel name means a real folder called "All Photos" can't be listed on its own.
        val all = folderName == ALL_PHOTOS
        context.contentResolver.query(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
            arrayOf(
                MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA,
                MediaStore.Images.Media.DISPLAY_NAME, MediaStore.Images.Media.MIME_TYPE,
            ),
            if (all) null else "${MediaStore.Images.Media.BUCKET_DISPLAY_NAME} = ?",
            if (all) null else arrayOf(folderName),
            "${MediaStore.Images.Media.DATE_ADDED} DESC",
        )?.use { cursor ->
            if (!cursor.moveToPosition(offset)) return photos
            // In a do-while, continue jumps to the condition, so a row with no path is skipped and
            // the cursor still advances. Skipped rows don't count toward limit.
            do {
                val file = File(cursor.getString(1) ?: continue)
                // Columns are read by projection index: 0 id, 1 path, 2 display name, 3 MIME type.
                // A missing name falls back to the file name and a missing type to image/jpeg.
                photos.add(PhotoFile(cursor.getLong(0), file, cursor.getString(2) ?: file.name, cursor.getString(3) ?: "image/jpeg"))
            } while (photos.size < limit && cursor.moveToNext())
        }
        // A null cursor, or an offset past the last row, gives an empty list.
        return photos
    }

    /** Hands [callback] the folders that hold images: [ALL_PHOTOS] first, then each folder once, newest first. */
    fun queryImageFolders(context: Context, callback: (List<ImageFolder>) -> Unit) {
        // Insertion order plus dropping duplicates turns the newest-first scan into folders
        // ordered by their latest image. Rows Camera, Screenshots, Camera give All Photos, Camera,
        // Screenshots.
        val names = LinkedHashSet<String>()
        context.contentResolver.query(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
            arrayOf(MediaStore.Images.Media.BUCKET_DISPLAY_NAME),
            null, null, "${MediaStore.Images.Media.DATE_ADDED} DESC",
        )?.use { cursor ->
            while (cursor.moveToNext()) {
                cursor.getString(0)?.let { names.add(it) }
            }
        }
        // The callback runs synchronously on the caller's thread, after the query ran there. It is
        // called even when the query returns null, and then holds only All Photos.
        callback(listOf(ImageFolder(ALL_PHOTOS)) + names.map { ImageFolder(it) })
    }

    companion object {
        const val ALL_PHOTOS = "All Photos"
        private const val PAGE_SIZE = 60
    }
}
