// Stand-in for the crop module com.ai.crop (a renamed Croppy fork, not served): the crop result.
package com.ai.crop.pojo

import android.graphics.Bitmap

/** The part of the source bitmap inside the crop frame, or null when the view holds no bitmap. */
class CroppedBitmapData(val croppedBitmap: Bitmap?)
