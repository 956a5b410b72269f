package com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.commons.extensions

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.net.Uri
import androidx.exifinterface.media.ExifInterface
import java.io.File
import java.io.FileOutputStream

/** Reads, scales, turns and writes the images of the enhancement and edit flows (files the app's FileProvider shares). */
object ImageSaveHelper {
    /** The image behind a content or file uri, or null if it cannot be read. */
    @JvmStatic
    fun uriToBitmap(context: Context, uri: Uri): Bitmap? =
        try {
            context.contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it) }
        } catch (e: Exception) {
            null
        }

    @JvmStatic
    fun decodeBitmap(path: String): Bitmap? = BitmapFactory.decodeFile(path)

    /** Turns [bitmap] upright by the EXIF orientation of the file at [path]. */
    @JvmStatic
    fun fixOrientation(bitmap: Bitmap, path: String): Bitmap {
        val orientation = try {
            ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)
        } catch (e: Exception) {
            ExifInterface.ORIENTATION_NORMAL
        }
        val degrees = when (orientation) {
            ExifInterface.ORIENTATION_ROTATE_90 -> 90f
            ExifInterface.ORIENTATION_ROTATE_180 -> 180f
            ExifInterface.ORIENTATION_ROTATE_270 -> 270f
            else -> return bitmap
        }
        val matrix = Matrix().apply { postRotate(degrees) }
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
    }

    /** Scales [bitmap] down, keeping its aspect, so that it fits [maxWidth] x [maxHeight]. */
    @JvmStatic
    fun resizeBitmap(bitmap: Bitmap, maxWidth: Int, maxHeight: Int): Bitmap {
        val scale = minOf(maxWidth.toFloat() / bitmap.width, maxHeight.toFloat() / bitmap.height)
        if (scale >= 1f) return bitmap
        return Bitmap.createScaledBitmap(
            bitmap, (bitmap.width * scale).toInt().coerceAtLeast(1), (bitmap.height * scale).toInt().coerceAtLeast(1), true
        )
    }

    /** Writes [bitmap] as the upload file (cache/image.jpeg, JPEG quality 100). */
    @JvmStatic
    fun bitmapToFile(context: Context, bitmap: Bitmap): File {
        val file = File(context.cacheDir, "image.jpeg")
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it) }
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
