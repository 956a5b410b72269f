package listener

/** The cropper screen, as the aspect-ratio items see it: their clicks go to it. */
interface CropperListener
