package com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer

import android.app.Application

class ApplicationClass : Application()
