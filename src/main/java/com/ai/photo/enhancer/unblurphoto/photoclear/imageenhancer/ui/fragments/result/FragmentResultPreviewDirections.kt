/*
 * Gives the result preview argument-free NavDirections for its two outgoing actions, go-premium
 * and result-share. The private constructor leaves the companion functions as the only entry
 * point.
 */
package com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.ui.fragments.result

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.R

/** The result preview's navigation actions (written as Safe Args would generate them). */
class FragmentResultPreviewDirections private constructor() {
    companion object {
        fun actionFragmentResultPreviewToFragmentGoPremium(): NavDirections =
            ActionOnlyNavDirections(R.id.action_fragmentResultPreview_to_fragmentGoPremium)

        fun actionFragmentResultPreviewToFragmentResultShare(): NavDirections =
            ActionOnlyNavDirections(R.id.action_fragmentResultPreview_to_fragmentResultShare)
    }
}
