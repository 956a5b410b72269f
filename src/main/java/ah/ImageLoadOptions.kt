/*
 * Gives Glide's center-crop options, so each picture fills its view and the overflow is cut off.
 */
package ah

import com.bumptech.glide.request.RequestOptions

/** The app's Glide options for its own pictures. */
object ImageLoadOptions {
    @JvmStatic
    fun defaults(): RequestOptions = RequestOptions.centerCropTransform()
}
