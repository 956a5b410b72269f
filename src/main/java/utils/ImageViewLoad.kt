/*
 * Glide.with(this) ties the request to the lifecycle of the view's host.
 */
package utils

import android.graphics.Bitmap
import android.widget.ImageView
import com.bumptech.glide.Glide

/** Shows [bitmap] in the view through Glide. */
fun ImageView.loadBitmap(bitmap: Bitmap) {
    Glide.with(this).load(bitmap).into(this)
}
