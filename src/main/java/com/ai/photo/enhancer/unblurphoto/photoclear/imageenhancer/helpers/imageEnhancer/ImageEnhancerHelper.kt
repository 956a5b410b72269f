package com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.helpers.imageEnhancer

/** The features tree's enhancement state and server calls. */
class ImageEnhancerHelper
