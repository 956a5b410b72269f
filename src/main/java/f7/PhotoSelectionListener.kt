/*
 * A single-method callback, so a photo list can report a tap without knowing its host.
 */
package f7

import models.PhotoFile

/** Told which image the user tapped. */
interface PhotoSelectionListener {
    fun onPhotoSelected(allPhotoFile: PhotoFile)
}
