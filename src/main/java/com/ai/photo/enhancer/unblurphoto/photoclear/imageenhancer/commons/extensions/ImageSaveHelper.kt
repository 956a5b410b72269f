package com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.commons.extensions

import android.content.Context
import android.graphics.Bitmap
import java.io.File
import java.io.FileOutputStream

/** Saving bitmaps to files the app's FileProvider shares (the cache directory). */
object ImageSaveHelper {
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
