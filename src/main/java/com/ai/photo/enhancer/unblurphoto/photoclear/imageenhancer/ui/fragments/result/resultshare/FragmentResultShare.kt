package com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.ui.fragments.result.resultshare

import adapters.ShareAdapterInitializer
import ads.Ads
import ads.AdmobAdStatesListener
import analytics.logEvent
import android.view.View
import androidx.camera.extensions.internal.sessionprocessor.d_2
import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.PageNavigationDirections
import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.R
import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.commons.extensions.saveBitmap
import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.ui.fragments.base.BaseFragment
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.facebook.shimmer.Shimmer
import com.facebook.shimmer.ShimmerDrawable
import config.AppFlags
import databinding.FragmentResultShareBinding
import directions.PaywallDestination
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import listeners.ResultShareListener
import models.HomeItem
import navigation.GalleryNavigation
import np.NPFog
import o8.m_2
import repository.ShareInitializer
import targets.ShareImageTarget
import utils.onClick
import java.util.Collections

class FragmentResultShare :
    BaseFragment<FragmentResultShareBinding>(R.layout.fragment_result_share), ResultShareListener {


    val shareLazy = lazy {
        ShareInitializer(
        )
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }

    val adapterLazy = lazy { ShareAdapterInitializer(this) }

    override fun initViews2() {
        logEvent("SHARE_SCREEN")
        binding.toolbar.close.setImageResource(R.drawable.ic_back)
        binding.toolbar.sivGeneral.setImageResource(R.drawable.ic_home)
        binding.toolbar.sivGeneral.visibility = View.VISIBLE
        binding.toolbar.btnPro.text = getString(NPFog.d(2146074659))

        // A null bitmap skips both the preview and the save.
        mainViewModel().resultData().bitmap?.let { bitmap ->
            try {
                Glide.with(this).asBitmap().load(bitmap)
                    .apply(
                        RequestOptions()
                            .diskCacheStrategy(m_2.b)
                    )
                    .placeholder(ShimmerDrawable().apply {
                        // A one-second left-to-right sweep from alpha 0 to 0.5, shown until the
                        // bitmap is ready.
                        setShimmer(
                            Shimmer.AlphaHighlightBuilder()
                                .setDuration(1000L)
                                .setBaseAlpha(0F)
                                .setHighlightAlpha(0.5F)
                                .setDirection(Shimmer.Direction.LEFT_TO_RIGHT)
                                .setAutoStart(true)
                                .build()
                        )
                    })
                    .override(300, 300).into(ShareImageTarget(this))
                CoroutineScope(Dispatchers.IO).launch {
                    // Saving runs off the main thread with the Image_ prefix and a .jpg suffix.
                    globalContext.saveBitmap(bitmap, "Image_", ".jpg")
                }
            } catch (e: OutOfMemoryError) {
                d_2.m(mainActivity())
            }
        }


        val adapter = adapterLazy.value
        binding.rvFeatures.adapter = adapter
        // Reading value creates the ShareInitializer during view setup.
        shareLazy.value
        val features = ArrayList<HomeItem>()
        features.add(
            HomeItem(
                "Enhance", R.string.enhance, R.string.boost_clarity,
                R.drawable.img_enhance_home, R.drawable.ic_enhance_icon
            )
        )
        features.add(
            HomeItem(
                "ColorPop", R.string.color_pop, R.string.photo_pop,
                R.drawable.img_colorpop_home, R.drawable.ic_colorpop_icon
            )
        )
        features.add(
            HomeItem(
                "RestoreColor", R.string.restore_color, R.string.revive,
                R.drawable.img_restore_home, R.drawable.ic_restore_icon
            )
        )
        features.add(
            HomeItem(
                "3D Cartoon", R.string.cartoon, R.string.convert_cartoon,
                R.drawable.img_cartoon_home, R.drawable.ic_cartoon_icon
            )
        )
        features.add(
            HomeItem(
                "Restore", R.string.restore_Old_photo, R.string.bring_old_memory,
                R.drawable.img_oldphotos_home, R.drawable.ic_oldphotos_icon
            )
        )
        features.add(
            HomeItem(
                "Colorize", R.string.colorize, R.string.vibrant_color,
                R.drawable.img_colorize, R.drawable.ic_colorize
            )
        )
        features.add(
            HomeItem(
                "Improve", R.string.improve_clarity, R.string.bring_lost_photo,
                R.drawable.img_improve_clarity, R.drawable.ic_improve_clarity
            )
        )
        features.add(
            HomeItem(
                "DeScratch", R.string.de_scratch, R.string.transform_old,
                R.drawable.img_de_scratch, R.drawable.ic_de_scratch
            )
        )
        // Leave out the feature that was just used, then suggest two random others
        features.removeAll { it.name == mainViewModel().galleryRepository().selectedFeature }
        // With eight features and the used one removed, seven remain and two of them are picked at
        // random; if selectedFeature matches none, all eight stay in the draw.
        Collections.shuffle(features)
        adapter.submit(features.take(2).toMutableList())

        binding.toolbar.close.onClick {
            initViews()
        }
        binding.btnShare.onClick {
            // The share button reads the feature from preferences, not from selectedFeature.
            selectFeature(mainViewModel().preferences().getFeature())
        }
        binding.toolbar.sivGeneral.onClick {
            handleActionWithAd("sivGeneral", clickedOnItem = false)
        }
        binding.btnChangePhoto.onClick {
            handleActionWithAd("tvBackToGallery", clickedOnItem = false)
        }
    }

    /**
     * Records the chosen feature as selectedFeature and opens the gallery; null or an unknown name
     * falls back to Enhance without logging an event.
     */
    fun selectFeature(value: String?) {
        when (value) {
            "Enhance" -> {
                logEvent("RE_ENHANCE")
                mainViewModel().galleryRepository().selectedFeature = "Enhance"
                openGallery()
            }

            "3D Cartoon" -> {
                logEvent("RE_CORTONIZE")
                mainViewModel().galleryRepository().selectedFeature = "3D Cartoon"
                openGallery()
            }

            "ColorPop" -> {
                logEvent("RE_COLORPOP")
                mainViewModel().galleryRepository().selectedFeature = "ColorPop"
                openGallery()
            }

            "RestoreColor" -> {
                logEvent("RE_COLORRESTORE")
                mainViewModel().galleryRepository().selectedFeature = "RestoreColor"
                openGallery()
            }

            "Restore" -> {
                logEvent("RE_IMPROVE")
                mainViewModel().galleryRepository().selectedFeature = "Restore"
                openGallery()
            }

            "Colorize" -> {
                logEvent("RE_COLORIZE")
                mainViewModel().galleryRepository().selectedFeature = "Colorize"
                openGallery()
            }

            "Improve" -> {
                logEvent("RE_CLARITY")
                // Only this branch clears clarityEnabled before the gallery opens.
                AppFlags.clarityEnabled = false
                mainViewModel().galleryRepository().selectedFeature = "Improve"
                openGallery()
            }

            "DeScratch" -> {
                logEvent("RE_DESCRATCH")
                mainViewModel().galleryRepository().selectedFeature = "DeScratch"
                openGallery()
            }

            else -> {
                mainViewModel().galleryRepository().selectedFeature = "Enhance"
                openGallery()
            }
        }

    }

    fun openGallery() {
        mainViewModel().galleryRepository().apply {
            // Every gallery visit from here starts with the All Photos filter.
            galleryFilter = "All Photos"
        }
        launchWhenCreated(
            GalleryNavigation(
            this,
            R.id.fragmentResultShare,
            R.id.fragmentGallery, isPreview = false
        ))
    }

    /**
     * A true clickedOnItem means tag is a feature name; otherwise it names a control, and an
     * unknown control tag does nothing.
     */
    fun handleAction(tag: String, clickedOnItem: Boolean) {
        if (clickedOnItem) {
            selectFeature(tag)
        } else {
            when (tag) {
                "close" -> {
                    logEvent("SHARE_HOME")
                    initViews()
                }

                "BackPress" -> {
                    logEvent("SHARE_HOME")
                    navigateWithFragment(
                        this,
                        R.id.fragmentResultShare
                    ) {
                        launchWhenCreated(PageNavigationDirections.actionGlobalFragmentHome())
                    }

                }


                "sivGeneral" -> {
                    logEvent("SHARE_HOME")

                    // Premium users go straight home; others see the paywall instead.
                    if (mainViewModel().preferences().isPremium()) {
                        navigateWithFragment(
                            this,
                            R.id.fragmentResultShare
                        ) {
                            launchWhenCreated(PageNavigationDirections.actionGlobalFragmentHome())
                        }
                    } else {

                        navigateWithResult(
                            R.id.fragmentResultShare,
                            PaywallDestination()
                        )
                    }
                }

                "tvBackToGallery" -> {
                    // Reuses the current selectedFeature, so the gallery reopens for the same
                    // feature.
                    selectFeature(mainViewModel().galleryRepository().selectedFeature)
                }
            }
        }
    }

    /**
     * Back and close both go home through the ad check under the BackPress tag.
     */
    override fun initViews()
    {
        handleActionWithAd("BackPress", clickedOnItem = false)
    }

    override fun onItemClick(homeItem: HomeItem?)
    {
        // Items without a name are ignored.
        homeItem?.name?.let {
            handleActionWithAd(
                it, clickedOnItem = true
            )
        }
    }

    override fun onViewReady() {
    }

    // Shows an interstitial first when it is enabled and loaded, then runs the action
    fun handleActionWithAd(tag: String, clickedOnItem: Boolean)
    {
        mainViewModel().preferences().let {
            // A missing interstitial key reads as 1, so ads stay on unless the stored value is
            // exactly 0; without a loaded ad the action runs at once.
            if (it.sharedPreferences.getInt(it.interstitialKey, 1) != 0 && mainViewModel().billing.value.isAdLoaded()) {
                mainViewModel().billing.value.showAd(activity, object : AdmobAdStatesListener {
                    override fun admobAdRewardedStates(state: Ads) {
                        when(state)
                        {
                            // Nothing happens when the ad starts; the action runs only on DEFAULT
                            // or ON_STOP.
                            Ads.ON_START ->
                            {
                            }
                            Ads.DEFAULT,Ads.ON_STOP ->
                            {
                                handleAction(tag, clickedOnItem)
                            }
                        }
                    }

                })
            } else
            {
                handleAction(tag, clickedOnItem)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the result here means a recreated view finds null and neither shows nor saves
        // it again.
        mainViewModel().resultData().bitmap = null
    }

}
