// Stands in for Jetpack Compose's graphics (androidx.compose.ui.graphics, not served on Maven
// Central): an image bitmap backed by an Android Bitmap.
@file:JvmName("AndroidImageBitmap_androidKt")

package androidx.compose.ui.graphics

import android.graphics.Bitmap

/**
 * Empty; Compose's ImageBitmap also exposes width, height and pixel reads.
 */
interface ImageBitmap

internal class AndroidImageBitmap(val bitmap: Bitmap) : ImageBitmap

fun Bitmap.asImageBitmap(): ImageBitmap = AndroidImageBitmap(this)

fun ImageBitmap.asAndroidBitmap(): Bitmap =
    (this as? AndroidImageBitmap)?.bitmap ?: throw UnsupportedOperationException("not an Android bitmap")
