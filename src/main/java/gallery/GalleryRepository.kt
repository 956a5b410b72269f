package gallery

/** The device's images by folder, and the folder and tool the user selected. */
class GalleryRepository {
    /** The tool the user picked: Enhance, DeScratch, Restore, Improve, ColorPop, Colorize, RestoreColor or 3D Cartoon. */
    @JvmField var selectedFeature: String? = null
}
