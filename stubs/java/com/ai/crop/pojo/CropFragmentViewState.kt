// Stand-in for the crop module com.ai.crop (a renamed Croppy fork, not served): the crop screen's view state.
package com.ai.crop.pojo

import com.ai.crop.model.AspectRatio

/** The crop screen's state: the request it shows and the aspect ratio picked for it. */
data class CropFragmentViewState(val cropRequest: CropRequest, val aspectRatio: AspectRatio) {
    fun onAspectRatioChanged(aspectRatio: AspectRatio): CropFragmentViewState = copy(aspectRatio = aspectRatio)
}
