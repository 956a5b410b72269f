/*
 * Maps one of five button kinds to a step of FragmentEdit's flow, using the fragment's navigation
 * helpers. Kind 4 and any unknown kind fall to the back action.
 */
package com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.ui.fragments.enhancer.edit

import androidx.navigation.fragment.findNavController
import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.R
import unnamed.NoArgAction

/**
 * The edit hub's buttons by [kind]: 0 crop, 1 rotate, 2 scale, 3 confirm (hands the edited image
 * back to the enhancer and leaves), 4 close.
 */
class EditClickListener(private val fragment: FragmentEdit, private val kind: Int) : NoArgAction {
    override fun invoke(): Any? {
        when (kind) {
            0 -> fragment.navigateTo(R.id.fragmentEdit, R.id.action_fragmentEdit_to_fragmentCropper)
            1 -> fragment.navigateTo(R.id.fragmentEdit, R.id.action_fragmentEdit_to_fragmentRotateImage)
            2 -> fragment.navigateToScale()
            3 -> {
                val edited = fragment.diComponent.editorRepository.bitmap
                // Confirm publishes the current bitmap as the edited one. It also puts the bitmap
                // under "imgFilePath" in the previous entry's saved state, for the screen below to
                // read. With no previous entry, that set is skipped.
                fragment.diComponent.editorRepository.editedBitmap = edited
                fragment.findNavController().previousBackStackEntry?.savedStateHandle?.set("imgFilePath", edited)
                fragment.navigateToId(R.id.fragmentEdit)
            }
            else -> fragment.onBackPress()
        }
        // NoArgAction returns Any?, so Unit is returned explicitly.
        return Unit
    }
}
