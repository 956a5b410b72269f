package androidx.fragment.app

import androidx.activity.OnBackPressedCallback
import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.ui.fragments.base.BaseNavFragment

/** The app's back-press callback: kind 3 hands the back press to the fragment's back hook. */
class m0_2(private val fragment: BaseNavFragment, private val kind: Int) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        fragment.onBackPress()
    }
}
