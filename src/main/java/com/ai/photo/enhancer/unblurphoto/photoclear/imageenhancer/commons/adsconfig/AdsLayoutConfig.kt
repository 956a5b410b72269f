package com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.commons.adsconfig

/** Which ad layouts a screen may show. */
class AdsLayoutConfig
