package com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.commons.extensions

import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.commons.koin.DIComponent
import java.io.File
import java.io.FileOutputStream

/** Saving images: to the app's folder of the device's pictures, or to files the app's FileProvider shares. */
object ImageSaveHelper {
    /** The app's folder under the device's pictures; the saved-items screen lists it. */
    const val FOLDER = "Photo Enhancer"

    /** Hands the result to the share screen, which writes it to the app's folder. */
    @JvmStatic
    fun saveBitmap(bitmap: Bitmap, context: Context, diComponent: DIComponent) {
        diComponent.enhancerRepository.shareBitmap = bitmap
    }

    /**
     * Writes [bitmap] as a JPEG named [fileName] + time + [fileExtension] into the app's folder:
     * through the media store from Android 10 on, as a plain file before; then tells the media
     * scanner. Returns the file, or null if it could not be written.
     */
    @JvmStatic
    fun save(context: Context, bitmap: Bitmap, fileName: String, fileExtension: String): File? {
        val extension = if (fileExtension.startsWith(".")) fileExtension else ".$fileExtension"
        val name = fileName + System.currentTimeMillis() + extension
        val folder = File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_PICTURES + "/" + FOLDER)
        val file = File(folder, name)
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                val resolver = context.contentResolver
                val values = ContentValues().apply {
                    put(MediaStore.Images.Media.DISPLAY_NAME, name)
                    put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
                    put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + "/" + FOLDER)
                    put(MediaStore.Images.Media.IS_PENDING, 1)
                }
                val uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values) ?: return null
                val written = resolver.openOutputStream(uri)?.use { bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it) } ?: false
                if (!written) {
                    resolver.delete(uri, null, null)
                    return null
                }
                resolver.update(uri, ContentValues().apply { put(MediaStore.Images.Media.IS_PENDING, 0) }, null, null)
            } else {
                if (!folder.exists() && !folder.mkdirs()) return null
                FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it) }
            }
        } catch (e: Exception) {
            return null
        }
        MediaScannerConnection.scanFile(context, arrayOf(file.absolutePath), arrayOf("image/jpeg"), null)
        return file
    }

    /** Writes [bitmap] to cache/[fileName].[fileExtension] (PNG for "png", else JPEG); null if it fails. */
    @JvmStatic
    fun saveBitmap(context: Context, bitmap: Bitmap, fileName: String, fileExtension: String): File? {
        val file = File(context.cacheDir, "$fileName.$fileExtension")
        val format = if (fileExtension.equals("png", true)) Bitmap.CompressFormat.PNG else Bitmap.CompressFormat.JPEG
        return try {
            FileOutputStream(file).use { if (bitmap.compress(format, 95, it)) file else null }
        } catch (e: Exception) {
            null
        }
    }
}

/** The media store uri of the image at [path], or null if the media store has none. */
fun Context.getUriFromPath(path: String): Uri? {
    contentResolver.query(
        MediaStore.Images.Media.EXTERNAL_CONTENT_URI, arrayOf(MediaStore.Images.Media._ID),
        "${MediaStore.Images.Media.DATA} = ?", arrayOf(path), null,
    )?.use { cursor ->
        if (cursor.moveToFirst()) {
            return Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, cursor.getLong(0).toString())
        }
    }
    return null
}
