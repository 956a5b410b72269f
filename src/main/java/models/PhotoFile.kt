package models

import java.io.File

/** An image of the device's media store: its id, file, display name and mime type. */
data class PhotoFile(val id: Long, val file: File, val name: String, val type: String)
