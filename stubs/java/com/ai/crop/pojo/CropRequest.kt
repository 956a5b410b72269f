// Stand-in for the crop module com.ai.crop (a renamed Croppy fork, not served): the crop request.
package com.ai.crop.pojo

import android.net.Uri

/** What the cropper is asked to crop: the source image and the theme of the crop view. */
data class CropRequest(val sourceUri: Uri, val croppyTheme: CroppyTheme)
