package com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.ui.fragments.saveditems

import android.util.TypedValue
import android.view.View
import androidx.camera.extensions.internal.sessionprocessor.d_2
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.R
import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.ui.fragments.base.BaseFragment
import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.ui.fragments.base.FragmentGeneral
import detaildirections.SavedItemDetailNavigation
import directions.PaywallDestination
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import listeners.SavedItemsListener
import models.PhotoFile
import unnamed.AnalyticsLogger.logEvent
import unnamed.DebouncedClickListener
import unnamed.FragmentSavedItemsBinding
import unnamed.SavedItemsAdapter
import unnamed.SpacingDecoration

class FragmentSavedItems :
    BaseFragment<FragmentSavedItemsBinding>(R.layout.fragment_saved_items), SavedItemsListener {

    val adapterLazy = lazy { SavedItemsAdapter(this) }

    companion object {
        const val DEFAULT_ID = 0
    }

    override fun setUpViews() {
        logEvent("HOME_SAVED_ITEMS")

        binding.toolbar.close.setOnClickListener { onBackPress() }
        binding.toolbar.titleView.setOnClickListener(DebouncedClickListener(500L) {
            // The paywall opens 500 ms after the tap.
            FragmentGeneral.runDelayed(
                this@FragmentSavedItems, 500L
            ) {
                navigateWithResult(
                    R.id.fragmentSavedItems,
                    PaywallDestination()
                )
            }
        })
        // resources needs an attached fragment; 4 dp becomes 8 px at density 2.0, truncated by
        // toInt.
        if (isAdded) {
            val spacingInPixels =
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4.0f, resources.displayMetrics)
                    .toInt()
            binding.recyclerView.addItemDecoration(SpacingDecoration(spacingInPixels))
            binding.recyclerView.adapter = adapterLazy.value
        }

        // Show the list once the saved items have loaded
        adapterLazy.value.addLoadStateListener { loadState ->
            if (loadState.refresh is LoadState.NotLoading) {
                showContent()
            }
        }


        requestStoragePermissions(null)

        // Loading starts 700 ms after setup rather than immediately.
        FragmentGeneral.runDelayed(this, 700L) { loadData() }
    }


    fun loadData() {
        // The collection ends with the fragment, which keeps its view and adapter until onDestroy.
        lifecycleScope.launch(Dispatchers.IO) {
            diComponent.galleryRepository.getPhotos(
                appContext, "Photo Enhancer"
            ).collectLatest {
                // Paging data is collected on IO but submitted on Main; collectLatest drops an
                // unfinished submission when newer data arrives.
                withContext(Dispatchers.Main) {
                    adapterLazy.value.submitData(it)
                }
            }
        }
    }

    fun showContent() {
        if (isAdded) {
            d_2.y(binding.loadingView)
            binding.recyclerView.visibility = View.VISIBLE
        }
    }

    /**
     * The detail screen gets the id as a string plus the file's absolute path and name.
     */
    override fun onPhotoClick(allPhotoFile: PhotoFile) {
        navigateWithResult(
            R.id.fragmentSavedItems,
            SavedItemDetailNavigation(
            allPhotoFile.id.toString(), allPhotoFile.file.absolutePath, allPhotoFile.name
        ))
    }

    /**
     * Back from this screen leads home.
     */
    override fun onBackPress() {
        navigateWithFragment(
            this, R.id.fragmentSavedItems
        ) { navigateToHome() }
    }

    override fun onViewReady() {
        diComponent.appPreferences.premiumLiveData.observe(viewLifecycleOwner, Observer {
            if (it) {
                d_2.y(binding.toolbar.titleView)
            } else {
                binding.toolbar.titleView.visibility = View.VISIBLE
            }
        })
        // The observer covers later changes; this check sets the button from preferences right
        // away.
        if (diComponent.appPreferences.isPremium()) {
            d_2.y(binding.toolbar.titleView)
        } else {
            binding.toolbar.titleView.visibility = View.VISIBLE
        }
    }

}
