/*
 * Makes the extension callable from Java as the static ImageViewUtils.loadImage(view, bitmap),
 * with the view as the first argument.
 */
@file:JvmName("ImageViewUtils")

package unnamed

import android.graphics.Bitmap
import android.widget.ImageView

/** Shows [bitmap] in the view as a plain BitmapDrawable (null clears it). */
fun ImageView.loadImage(bitmap: Bitmap?) {
    setImageBitmap(bitmap)
}
