/*
 * Callback for a single tap on a saved-image item, carrying that item's PhotoFile.
 */
package listeners

import models.PhotoFile

/** Gets the saved image the user tapped. */
interface SavedItemsListener {
    fun onPhotoClick(allPhotoFile: PhotoFile)
}
