package g7

/** A folder of the device's images, by its name in the media store. */
data class ImageFolder(val folderName: String)
