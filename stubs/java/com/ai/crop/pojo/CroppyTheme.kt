// Stand-in for the crop module com.ai.crop (a renamed Croppy fork, not served): the crop view's theme.
package com.ai.crop.pojo

import androidx.annotation.ColorRes

/** The crop view's theme: the colour resource of its crop frame. */
data class CroppyTheme(@ColorRes val accentColor: Int)
