package g7

import java.io.File

/** An image of the device: its media-store id, its file and its display name. */
data class PhotoFile(val id: Long, val file: File, val name: String)
