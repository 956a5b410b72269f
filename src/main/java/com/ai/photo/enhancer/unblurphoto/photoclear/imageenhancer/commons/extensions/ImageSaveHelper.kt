/*
 * Moves bitmaps between memory, files and the media store. save writes finished images to the
 * public pictures folder, by a different route on Android 10 and later than before. bitmapToFile
 * and the four-argument saveBitmap write to the cache directory. uriToBitmap, decodeBitmap,
 * fixOrientation and resizeBitmap prepare images that are read back in. Read and write failures
 * become a null result, except in bitmapToFile, which lets an IO error propagate.
 */
package com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.commons.extensions

import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import androidx.exifinterface.media.ExifInterface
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
        // Nothing is written to disk here; the bitmap is only stored on the repository and
        // replaces any earlier one.
        diComponent.enhancerRepository.shareBitmap = bitmap
    }

    /**
     * Writes [bitmap] as a JPEG named [fileName] + time + [fileExtension] into the app's folder:
     * through the media store from Android 10 on, as a plain file before; then tells the media
     * scanner. Returns the file, or null if it could not be written.
     */
    @JvmStatic
    fun save(context: Context, bitmap: Bitmap, fileName: String, fileExtension: String): File? {
        // Both "jpg" and ".jpg" become ".jpg".
        val extension = if (fileExtension.startsWith(".")) fileExtension else ".$fileExtension"
        // The millisecond time between prefix and extension keeps the names of successive saves
        // apart.
        val name = fileName + System.currentTimeMillis() + extension
        // The absolute path is built for both branches. From Android 10 on it is used only for the
        // scanner call and the File returned.
        val folder = File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_PICTURES + "/" + FOLDER)
        val file = File(folder, name)
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                val resolver = context.contentResolver
                val values = ContentValues().apply {
                    put(MediaStore.Images.Media.DISPLAY_NAME, name)
                    put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
                    put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + "/" + FOLDER)
                    // IS_PENDING 1 keeps the entry hidden from other apps while its bytes are
                    // written; the update below sets it back to 0.
                    put(MediaStore.Images.Media.IS_PENDING, 1)
                }
                // If the insert fails, null is returned before anything is written.
                val uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values) ?: return null
                // A null stream and a false compress both count as not written, and the empty
                // entry is then deleted.
                val written = resolver.openOutputStream(uri)?.use { bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it) } ?: false
                if (!written) {
                    resolver.delete(uri, null, null)
                    return null
                }
                resolver.update(uri, ContentValues().apply { put(MediaStore.Images.Media.IS_PENDING, 0) }, null, null)
            } else {
                // The exists test comes first because mkdirs returns false for a folder that is
                // already there.
                if (!folder.exists() && !folder.mkdirs()) return null
                // An IO error here is caught below and turns into a null result.
                FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it) }
            }
        } catch (e: Exception) {
            return null
        }
        // The scan runs after both branches, with the absolute path built above.
        MediaScannerConnection.scanFile(context, arrayOf(file.absolutePath), arrayOf("image/jpeg"), null)
        return file
    }

    /** The image behind a content or file uri, or null if it cannot be read. */
    @JvmStatic
    fun uriToBitmap(context: Context, uri: Uri): Bitmap? =
        try {
            // decodeStream gives null for data that is not an image, and a null stream also gives
            // null.
            context.contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it) }
        } catch (e: Exception) {
            null
        }

    /**
     * BitmapFactory returns null when the file is missing or cannot be decoded.
     */
    @JvmStatic
    fun decodeBitmap(path: String): Bitmap? = BitmapFactory.decodeFile(path)

    /** Turns [bitmap] upright by the EXIF orientation of the file at [path]. */
    @JvmStatic
    fun fixOrientation(bitmap: Bitmap, path: String): Bitmap {
        // A missing or unreadable file counts as normal orientation.
        val orientation = try {
            ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)
        } catch (e: Exception) {
            ExifInterface.ORIENTATION_NORMAL
        }
        // Only the three rotation values change the bitmap. Every other value, including the
        // mirrored ones, returns the same instance.
        val degrees = when (orientation) {
            ExifInterface.ORIENTATION_ROTATE_90 -> 90f
            ExifInterface.ORIENTATION_ROTATE_180 -> 180f
            ExifInterface.ORIENTATION_ROTATE_270 -> 270f
            else -> return bitmap
        }
        val matrix = Matrix().apply { postRotate(degrees) }
        // Returns a new bitmap, smoothed by the filter flag, and leaves the input as it is. For
        // example, a 4000x3000 image tagged ROTATE_90 becomes 3000x4000.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
    }

    /** Scales [bitmap] down, keeping its aspect, so that it fits [maxWidth] x [maxHeight]. */
    @JvmStatic
    fun resizeBitmap(bitmap: Bitmap, maxWidth: Int, maxHeight: Int): Bitmap {
        // The smaller ratio wins, so both limits hold. For example, 4000x3000 into 1080x1920:
        // min(0.27, 0.64) = 0.27 gives 1080x810.
        val scale = minOf(maxWidth.toFloat() / bitmap.width, maxHeight.toFloat() / bitmap.height)
        // A scale of 1 or more means the bitmap already fits; it is returned as is and never
        // enlarged.
        if (scale >= 1f) return bitmap
        // coerceAtLeast(1) keeps a very thin image from rounding to a zero side, which
        // createScaledBitmap rejects.
        return Bitmap.createScaledBitmap(
            bitmap, (bitmap.width * scale).toInt().coerceAtLeast(1), (bitmap.height * scale).toInt().coerceAtLeast(1), true
        )
    }

    /** Writes [bitmap] as the upload file (cache/image.jpeg, JPEG quality 100). */
    @JvmStatic
    fun bitmapToFile(context: Context, bitmap: Bitmap): File {
        // The name is fixed, so each call overwrites the previous upload file.
        val file = File(context.cacheDir, "image.jpeg")
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it) }
        return file
    }

    /** Writes [bitmap] to cache/[fileName].[fileExtension] (PNG for "png", else JPEG); null if it fails. */
    @JvmStatic
    fun saveBitmap(context: Context, bitmap: Bitmap, fileName: String, fileExtension: String): File? {
        // The extension is taken as given, without a leading dot, and an existing file of that
        // name is overwritten.
        val file = File(context.cacheDir, "$fileName.$fileExtension")
        // The match ignores case, so "PNG" and "png" give PNG; any other extension, "webp" for
        // example, still gets JPEG data.
        val format = if (fileExtension.equals("png", true)) Bitmap.CompressFormat.PNG else Bitmap.CompressFormat.JPEG
        return try {
            // The file is returned only if compress succeeded; PNG ignores the quality of 95.
            FileOutputStream(file).use { if (bitmap.compress(format, 95, it)) file else null }
        } catch (e: Exception) {
            null
        }
    }
}

/** The media store uri of the image at [path], or null if the media store has none. */
fun Context.getUriFromPath(path: String): Uri? {
    // Matches the DATA column against the full path. The first row's id is appended to the images
    // collection uri, so id 42 gives that uri with "/42" added.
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
