/*
 * Receives the PhotoFile of the saved image that was tapped.
 */
package unnamed

import models.PhotoFile

/** Gets the saved image the user tapped. */
interface OnSavedItemClickListener {
    fun onItemClick(item: PhotoFile)
}
