// Stands in for Jetpack Compose's graphics (androidx.compose.ui.graphics, not served on Maven
// Central): an image bitmap backed by an Android Bitmap.
@file:JvmName("AndroidImageBitmap_androidKt")

package androidx.compose.ui.graphics

import android.graphics.Bitmap

interface ImageBitmap {
    val width: Int
    val height: Int
}

internal class AndroidImageBitmap(val bitmap: Bitmap) : ImageBitmap {
    override val width: Int get() = bitmap.width
    override val height: Int get() = bitmap.height
}

fun Bitmap.asImageBitmap(): ImageBitmap = AndroidImageBitmap(this)

fun ImageBitmap.asAndroidBitmap(): Bitmap =
    (this as? AndroidImageBitmap)?.bitmap ?: throw UnsupportedOperationException("not an Android bitmap")
