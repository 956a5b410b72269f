package f7

import g7.PhotoFile

/** Told which image the user tapped. */
interface PhotoSelectionListener {
    fun onPhotoSelected(allPhotoFile: PhotoFile)
}
