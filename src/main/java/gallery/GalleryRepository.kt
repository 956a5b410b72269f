package gallery

/** The device's images by folder, and the folder and tool the user selected. */
class GalleryRepository
