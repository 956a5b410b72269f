package com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.commons.adsconfig

/** Loads native ads and shows them in a NativeAdPlaceholderView. */
class NativeAdLoader
