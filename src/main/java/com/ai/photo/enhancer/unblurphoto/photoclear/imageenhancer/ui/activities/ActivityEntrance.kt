package com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.ui.activities

import androidx.appcompat.app.AppCompatActivity

class ActivityEntrance : AppCompatActivity()
