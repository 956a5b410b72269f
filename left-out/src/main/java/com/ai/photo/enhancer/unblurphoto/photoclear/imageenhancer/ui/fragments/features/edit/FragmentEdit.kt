package com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.ui.fragments.features.edit

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.R
import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.core.base.BaseFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import unnamed.FragmentEditBinding
import unnamed.loadImage
import unnamed.onClick

/**
 * Save, then open the scale screen. The check button only saves, and back re-navigates to this
 * same destination id.
 */
class FragmentEdit : BaseFragment<FragmentEditBinding>(R.layout.fragment_edit) {

    override fun onBackPressed() {
        navigate(R.id.fragmentEdit)
    }

    override fun onFirstViewCreated() {


        binding.toolbar.apply {
            titleView.text = resString(R.string.edit)
            actionButton.apply {
                setImageResource(R.drawable.ic_check)
                visibility = View.VISIBLE
            }

        }
        binding.apply {

            optionOne.onClick {

            }

            optionTwo.onClick {


            }
            optionThree.onClick {
                // Save the current image off the main thread, then open the scale screen
                lifecycleScope.launch(Dispatchers.IO) {
                    navigateToScaleSave()
                }.invokeOnCompletion {
                    lifecycleScope.launch(Dispatchers.Main) {
                        navigateToScaleOpen()
                    }
                }
            }

            toolbar.apply {
                actionButton.onClick {
                    navigateToScaleSave()
                }
                backButton.onClick { onBackPressed() }
            }
        }

    }
    override fun onViewReady() {
        // imageData().bitmap is nullable; it is passed through as is.
        binding.previewImage.loadImage(viewModel().imageData().bitmap)

    }

}
