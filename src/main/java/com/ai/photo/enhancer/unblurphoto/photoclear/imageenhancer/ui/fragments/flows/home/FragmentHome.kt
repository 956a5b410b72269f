/*
 * Fills the tool list once the view first exists, and wires the top buttons and Back to navigation
 * actions, each tagged with this screen's destination id. Tool taps go through the
 * MultiCaseCallback that the adapter holds.
 */
package com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.ui.fragments.flows.home

import adapters.HomeAdapter
import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.R
import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.core.base.BaseFragment
import models.HomeItem
import unnamed.DebouncedClickListener
import unnamed.HomeScreenBinding
import unnamed.MultiCaseCallback

/**
 * The home screen: the list of tools (a tap stores the tool and opens the gallery, see
 * MultiCaseCallback kind 23) and the entries to settings, saved items and premium. Back opens the
 * exit screen.
 */
class FragmentHome : BaseFragment<HomeScreenBinding>(R.layout.fragment_home) {

    /**
     * The adapter is lazy, so it and its callback are built on first use in onFirstViewCreated and
     * then kept by this fragment instance.
     */
    private val adapter by lazy { HomeAdapter(MultiCaseCallback(this, 23)) }

    override fun onBackPress() {
        // Back does not pop this screen; it moves to the exit screen.
        navigateTo(R.id.fragmentHome, R.id.action_fragmentHome_to_fragmentExit)
    }

    override fun onFirstViewCreated() {
        binding.rvFeatures.adapter = adapter
        // The names are the tool types the enhancer maps to the server's tool names.
        adapter.setItems(
            listOf(
                HomeItem("Enhance", R.string.enhance, R.string.boost_clarity, R.drawable.img_enhance_home, R.drawable.ic_enhance_icon),
                HomeItem("Improve", R.string.improve_clarity, R.string.bring_lost_photo, R.drawable.img_improve_clarity, R.drawable.ic_improve_clarity),
                HomeItem("Restore", R.string.restore_Old_photo, R.string.bring_old_memory, R.drawable.img_oldphotos_home, R.drawable.ic_oldphotos_icon),
                HomeItem("DeScratch", R.string.de_scratch, R.string.transform_old, R.drawable.img_de_scratch, R.drawable.ic_de_scratch),
                HomeItem("ColorPop", R.string.color_pop, R.string.photo_pop, R.drawable.img_colorpop_home, R.drawable.ic_colorpop_icon),
                HomeItem("Colorize", R.string.colorize, R.string.vibrant_color, R.drawable.img_colorize, R.drawable.ic_colorize),
                HomeItem("RestoreColor", R.string.restore_color, R.string.revive, R.drawable.img_restore_home, R.drawable.ic_restore_icon),
                HomeItem("3D Cartoon", R.string.cartoon, R.string.convert_cartoon, R.drawable.img_cartoon_home, R.drawable.ic_cartoon_icon),
            ),
        )
        // The three buttons lead to settings, saved items and premium. The premium entry uses a
        // global action rather than one defined on this screen.
        binding.shapeableImageView14.setOnClickListener(DebouncedClickListener(500L) {
            navigateTo(R.id.fragmentHome, R.id.action_fragmentHome_to_fragmentSetting)
        })
        binding.shapeableImageView15.setOnClickListener(DebouncedClickListener(500L) {
            navigateTo(R.id.fragmentHome, R.id.action_fragmentHome_to_fragmentSavedItems)
        })
        binding.materialTextView14.setOnClickListener(DebouncedClickListener(500L) {
            navigateTo(R.id.fragmentHome, R.id.action_global_fragmentPremium)
        })
    }

    override fun onViewReady() {
    }
}
