package com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.ui.fragments.features.edit

import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.R

/**
 * Uses the action defined from fragmentEdit, passing this screen's id with it.
 */
internal fun FragmentEdit.navigateToScaleOpen() {
    navigateTo(
        R.id.fragmentEdit,
        R.id.action_fragmentEdit_to_fragmentScaleImage
    )
}
