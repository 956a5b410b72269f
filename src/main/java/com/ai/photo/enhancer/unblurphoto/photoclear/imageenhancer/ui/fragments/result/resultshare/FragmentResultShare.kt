/*
 * Shows a finished result and lets the user start another edit. The repository's shareBitmap is
 * loaded through Glide into a ResultImageTarget with a shimmer placeholder, and the same bitmap is
 * saved on an IO coroutine; if the bitmap is null, both steps are skipped. Below the preview, two
 * shuffled feature suggestions are shown, leaving out the feature just used. Every button and
 * suggestion goes through handleActionWithAd, which may show an interstitial before handleAction
 * runs. handleAction either goes back into the gallery through selectFeature, which stores the
 * chosen key in galleryRepository, or goes home or to the paywall, depending on premium status.
 */
package com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.ui.fragments.result.resultshare

import android.view.View
import androidx.camera.extensions.internal.sessionprocessor.ViewHelpers
import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.R
import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.commons.adsconfig.enums.AdIdentifier
import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.commons.extensions.ImageSaveHelper
import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.ui.fragments.base.BaseFragment
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.facebook.shimmer.Shimmer
import com.facebook.shimmer.ShimmerDrawable
import com.bumptech.glide.load.engine.DiskCacheStrategy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import directions.PaywallDestination
import navigation.GalleryNavigation
import np.NPFog
import unnamed.AnalyticsLogger.logEvent
import unnamed.DebouncedClickListener
import unnamed.ExitSourceDestination
import unnamed.FeatureItem
import unnamed.FeatureListFactory
import unnamed.FeatureState
import unnamed.FragmentResultShareBinding
import unnamed.ResultImageTarget
import unnamed.FeatureSuggestionAdapter
import unnamed.ResultShareListener
import java.util.Collections

class FragmentResultShare :
    BaseFragment<FragmentResultShareBinding>(R.layout.fragment_result_share), ResultShareListener {


    val featureListLazy = lazy {
        FeatureListFactory(
        )
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * The adapter is created once per fragment instance, and each tapped suggestion is passed to
     * onItemClick.
     */
    val adapterLazy = lazy { FeatureSuggestionAdapter { onItemClick(it) } }

    override fun setUpViews() {
        logEvent("SHARE_SCREEN")
        binding.toolbar.close.setImageResource(R.drawable.ic_back)
        binding.toolbar.sivGeneral.setImageResource(R.drawable.ic_home)
        binding.toolbar.sivGeneral.visibility = View.VISIBLE
        binding.toolbar.title.text = getString(NPFog.d(2146074659))

        diComponent.enhancerRepository.shareBitmap?.let { bitmap ->
            try {
                // Disk caching is off because the source is an in-memory bitmap, and override asks
                // Glide for a 300 by 300 target for the preview.
                Glide.with(this).asBitmap().load(bitmap)
                    .apply(
                        RequestOptions()
                            .diskCacheStrategy(DiskCacheStrategy.NONE)
                    )
                    .placeholder(ShimmerDrawable().apply {
                        // The placeholder sweeps alpha from 0 up to 0.5, left to right, every 1000
                        // ms, and starts by itself, so it animates until the bitmap arrives.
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
                    .override(300, 300).into(ResultImageTarget(this))
                // This coroutine scope is not tied to the fragment, so the save keeps running
                // after the screen is left.
                CoroutineScope(Dispatchers.IO).launch {
                    ImageSaveHelper.save(appContext, bitmap, "Image_", ".jpg")
                }
            } catch (e: OutOfMemoryError) {
                // Only an OutOfMemoryError thrown while starting the load or launching the save
                // reaches this handler.
                ViewHelpers.showOutOfMemoryDialog(mainActivity)
            }
        }


        val adapter = adapterLazy.value
        binding.recyclerView.adapter = adapter
        featureListLazy.value
        // The string second argument of each of the eight items equals one of the keys that
        // selectFeature handles.
        val features = ArrayList<FeatureItem>()
        features.add(
            FeatureItem(
                R.string.enhance, "Enhance", R.string.boost_clarity,
                R.drawable.img_enhance_home, R.drawable.ic_enhance_icon
            )
        )
        features.add(
            FeatureItem(
                R.string.color_pop, "ColorPop", R.string.photo_pop,
                R.drawable.img_colorpop_home, R.drawable.ic_colorpop_icon
            )
        )
        features.add(
            FeatureItem(
                R.string.restore_color, "RestoreColor", R.string.revive,
                R.drawable.img_restore_home, R.drawable.ic_restore_icon
            )
        )
        features.add(
            FeatureItem(
                R.string.cartoon, "3D Cartoon", R.string.convert_cartoon,
                R.drawable.img_cartoon_home, R.drawable.ic_cartoon_icon
            )
        )
        features.add(
            FeatureItem(
                R.string.restore_Old_photo, "Restore", R.string.bring_old_memory,
                R.drawable.img_oldphotos_home, R.drawable.ic_oldphotos_icon
            )
        )
        features.add(
            FeatureItem(
                R.string.colorize, "Colorize", R.string.vibrant_color,
                R.drawable.img_colorize, R.drawable.ic_colorize
            )
        )
        features.add(
            FeatureItem(
                R.string.improve_clarity, "Improve", R.string.bring_lost_photo,
                R.drawable.img_improve_clarity, R.drawable.ic_improve_clarity
            )
        )
        features.add(
            FeatureItem(
                R.string.de_scratch, "DeScratch", R.string.transform_old,
                R.drawable.img_de_scratch, R.drawable.ic_de_scratch
            )
        )
        // Leave out the feature that was just used, then suggest two random others
        features.removeAll { it.key == diComponent.galleryRepository.selectedFeature }
        // If the last feature was, for example, "Colorize", seven items remain, and two of them
        // are picked at random. If selectedFeature matches none, all eight stay in the draw.
        Collections.shuffle(features)
        adapter.submitItems(features.take(2).toMutableList())

        // Back goes through onBackPress, so it takes the same "BackPress" path, with a possible
        // ad, as the override below.
        binding.toolbar.close.setOnClickListener(DebouncedClickListener(500L) {
            onBackPress()
        })
        // The share row repeats the feature stored in appPreferences, and a null or unknown value
        // falls to the else branch, which picks Enhance.
        binding.shareRow.setOnClickListener(DebouncedClickListener(500L) {
            selectFeature(diComponent.appPreferences.getFeature())
        })
        binding.toolbar.sivGeneral.setOnClickListener(DebouncedClickListener(500L) {
            handleActionWithAd("sivGeneral", clickedOnItem = false)
        })
        binding.backToGallery.setOnClickListener(DebouncedClickListener(500L) {
            handleActionWithAd("tvBackToGallery", clickedOnItem = false)
        })
    }

    /**
     * Each known key logs its own analytics event, becomes galleryRepository.selectedFeature and
     * opens the gallery. A null or unmatched key logs nothing and defaults to Enhance.
     */
    fun selectFeature(value: String?) {
        when (value) {
            "Enhance" -> {
                logEvent("RE_ENHANCE")
                diComponent.galleryRepository.selectedFeature = "Enhance"
                openGallery()
            }

            "3D Cartoon" -> {
                logEvent("RE_CORTONIZE")
                diComponent.galleryRepository.selectedFeature = "3D Cartoon"
                openGallery()
            }

            "ColorPop" -> {
                logEvent("RE_COLORPOP")
                diComponent.galleryRepository.selectedFeature = "ColorPop"
                openGallery()
            }

            "RestoreColor" -> {
                logEvent("RE_COLORRESTORE")
                diComponent.galleryRepository.selectedFeature = "RestoreColor"
                openGallery()
            }

            "Restore" -> {
                logEvent("RE_IMPROVE")
                diComponent.galleryRepository.selectedFeature = "Restore"
                openGallery()
            }

            "Colorize" -> {
                logEvent("RE_COLORIZE")
                diComponent.galleryRepository.selectedFeature = "Colorize"
                openGallery()
            }

            "Improve" -> {
                logEvent("RE_CLARITY")
                // Improve is the only branch that also resets FeatureState.improveApplied before
                // the gallery opens.
                FeatureState.improveApplied = false
                diComponent.galleryRepository.selectedFeature = "Improve"
                openGallery()
            }

            "DeScratch" -> {
                logEvent("RE_DESCRATCH")
                diComponent.galleryRepository.selectedFeature = "DeScratch"
                openGallery()
            }

            else -> {
                diComponent.galleryRepository.selectedFeature = "Enhance"
                openGallery()
            }
        }

    }

    /**
     * The gallery always reopens on "All Photos", and navigation starts from this screen's
     * destination with isPreview false.
     */
    fun openGallery() {
        diComponent.galleryRepository.apply {
            selectedFolder = "All Photos"
        }
        launchWhenCreated(
            GalleryNavigation(
            this,
            R.id.fragmentResultShare,
            R.id.fragmentGallery, isPreview = false
        ))
    }

    /**
     * When clickedOnItem is true, the tag is a feature key. Otherwise, it names the control that
     * was pressed, and any tag not listed below does nothing.
     */
    fun handleAction(tag: String, clickedOnItem: Boolean) {
        if (clickedOnItem) {
            selectFeature(tag)
        } else {
            when (tag) {
                "close" -> {
                    logEvent("SHARE_HOME")
                    onBackPress()
                }

                "BackPress" -> {
                    logEvent("SHARE_HOME")
                    navigateWithFragment(
                        this,
                        R.id.fragmentResultShare
                    ) {
                        navigateToHome()
                    }

                }


                "sivGeneral" -> {
                    logEvent("SHARE_HOME")

                    // Premium users go straight home, while other users are sent to the paywall
                    // from this destination.
                    if (diComponent.appPreferences.isPremium()) {
                        navigateWithFragment(
                            this,
                            R.id.fragmentResultShare
                        ) {
                            navigateToHome()
                        }
                    } else {

                        navigateWithResult(
                            R.id.fragmentResultShare,
                            PaywallDestination()
                        )
                    }
                }

                "tvBackToGallery" -> {
                    // Back to gallery reruns the feature that was just used, since selectFeature
                    // reads it back from galleryRepository.
                    selectFeature(diComponent.galleryRepository.selectedFeature)
                }
            }
        }
    }

    override fun onBackPress()
    {
        handleActionWithAd("BackPress", clickedOnItem = false)
    }

    fun onItemClick(homeItem: FeatureItem?)
    {
        homeItem?.key?.let {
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
        diComponent.appPreferences.let {
            // An unset interstitial key reads as 1, so ads are on unless 0 is stored, and an ad
            // must also be loaded. Otherwise the action runs at once.
            if (it.sharedPreferences.getInt(it.interstitialKey, 1) != 0 && diComponent.interstitialAdsManager.isLoaded()) {
                // The action runs once the ad has closed.
                diComponent.interstitialAdsManager.show(activity, AdIdentifier.INTER_RESULT_SCREEN) {
                    handleAction(tag, clickedOnItem)
                }
            } else
            {
                handleAction(tag, clickedOnItem)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The bitmap reference is dropped when the view goes, so a later visit shows no preview
        // unless a new bitmap is set first.
        diComponent.enhancerRepository.shareBitmap = null
    }

}
