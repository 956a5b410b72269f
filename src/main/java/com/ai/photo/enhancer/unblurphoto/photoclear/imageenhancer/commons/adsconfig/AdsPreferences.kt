package com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.commons.adsconfig

/** The ad switches, resolved by the DI holder; no screen calls it yet. */
class AdsPreferences
