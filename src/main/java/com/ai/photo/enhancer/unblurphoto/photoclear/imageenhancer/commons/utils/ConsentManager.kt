package com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.commons.utils

/** The user's ad consent: whether ads may be requested. */
class ConsentManager {
    fun canRequestAds(): Boolean = true
}
