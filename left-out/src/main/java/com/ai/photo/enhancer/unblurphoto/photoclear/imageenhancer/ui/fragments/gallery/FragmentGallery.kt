package com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.ui.fragments.gallery

import a7.FragmentGalleryBinding
import android.os.Build
import android.util.TypedValue
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.camera.extensions.internal.sessionprocessor.d_2
import c7.FolderAdapter
import c7.PhotoAdapter
import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.R
import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.commons.adsconfig.enums.CollapsiblePositionType
import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.ui.fragments.base.BaseFragment
import com.bumptech.glide.c_2
import f7.FolderSelectionListener
import f7.PhotoSelectionListener
import g7.ImageFolder
import g7.PhotoFile
import h.PermissionsContract
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.concurrent.Executors
import l7.PermissionResultCallback
import n7.AdsListener
import r7.AnimationEndListener
import r7.FolderLoadCallback
import r7.GalleryClickListener
import r7.GalleryNavArgs
import t9.Analytics
import w6.setOnClickWithDebounce
import z6.SpacingItemDecoration

class FragmentGallery : BaseFragment<FragmentGalleryBinding>(R.layout.fragment_gallery),
    PhotoSelectionListener, FolderSelectionListener {

    private val photoAdapter by lazy { PhotoAdapter(requireContext()) }

    private val folderAdapter by lazy { FolderAdapter(this) }

    override fun initViews2() {
        c_2.h = false
        Analytics.logEvent("GALLERY_SCREEN")
        if (diComponent.sharedPrefs.isAppPurchased()) {
            d_2.y(binding.toolbar.btnPro)
        } else {
            binding.toolbar.btnPro.visibility = View.VISIBLE
        }
        binding.toolbar.close.setOnClickWithDebounce(GalleryClickListener(this, 1))
        binding.toolbar.btnPro.setOnClickWithDebounce(GalleryClickListener(this, 2))
        binding.mtCamera.setOnClickWithDebounce(GalleryClickListener(this, 3))
        binding.allowLL.setOnClickWithDebounce(GalleryClickListener(this, 4))

        val padding = 4f
        // 4 dp is converted to pixels and truncated, e.g. at density 2.625 it is 10.5, which
        // becomes 10 px.
        val itemDecoration = SpacingItemDecoration(
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                padding,
                resources.displayMetrics
            ).toInt()
        )

        binding.rvHomeScreen.addItemDecoration(
            itemDecoration
        )
        binding.rvHomeScreen.adapter = photoAdapter
        binding.rvFolder.adapter = folderAdapter

    }

    fun setupAds() {
        // The banner needs the activity and the binding, which exist only while the fragment is
        // attached.
        if (isAdded) {
            diComponent.bannerAdsManager.loadBannerAd(
                activity,
                binding.adsBannerPlaceHolder,
                getStringSafe(R.string.admob_banner_home_ids),
                diComponent.sharedPrefs.let { it.preferences.getInt(it.bannerHomeKey, 1) },
                diComponent.sharedPrefs.isAppPurchased(),
                diComponent.internetManager.isInternetConnected(),
                if (diComponent.sharedPrefs.let { it.preferences.getInt(it.collapsibleBannerKey, 0) } == 1) {
                    // On SDK 30 the banner is never collapsible, even when the preference enables
                    // it.
                    if (Build.VERSION.SDK_INT == 30) {
                        CollapsiblePositionType.NONE
                    } else {
                        CollapsiblePositionType.BOTTOM
                    }
                } else {
                    CollapsiblePositionType.NONE
                }, AdsListener(this, 1)
            )
        }
    }

    fun loadData() {
        CoroutineScope(Dispatchers.IO).launch {
            val galleryRepository = diComponent.galleryRepository
            val context = globalContext
            galleryRepository.getPhotos(context, diComponent.galleryRepository.selectedFolder)
                .collectLatest { pagingData ->
                    withContext(Dispatchers.Main) {
                        // This scope is not tied to the fragment's lifecycle, so pages can arrive
                        // after detach; touching the binding or adapter then would fail.
                        if (isAdded) {
                            // A 900 ms queued action runs on every emission, not only the first.
                            queueForNavigation(900L, GalleryClickListener(this@FragmentGallery, 0))
                            photoAdapter.submitData(pagingData)
                        }
                    }
                }
        }
    }

    fun fetchFolders() {
        val galleryRepository = diComponent.galleryRepository
        val context = globalContext
        val callback = FolderLoadCallback(this, 0)
        // Folders are queried off the main thread
        Executors.newSingleThreadExecutor().execute {
            galleryRepository.queryImageFolders(context, callback)
        }
    }

    fun showProgressBar() {
        if (isAdded) {
            binding.progressBar.visibility = View.VISIBLE
        }
    }

    fun showContent() {
        if (isAdded) {
            d_2.y(binding.allowCV)
            binding.rvHomeScreen.visibility = View.VISIBLE
            binding.rvFolder.visibility = View.VISIBLE
        }
    }

    override fun onPhotoSelected(allPhotoFile: PhotoFile) {
        val folder = diComponent.galleryRepository.selectedFolder
        val path = allPhotoFile.file.path
        // The folder is read at tap time, so it is the one the current grid was loaded from.
        navigateWithResult(R.id.fragmentGallery, GalleryNavArgs(folder, path))
    }

    override fun onFolderSelected(imageFolder: ImageFolder) {
        // The folder is stored before reloading so that loadData queries the new selection.
        diComponent.galleryRepository.selectedFolder = imageFolder.folderName
        showProgressBar()
        loadData()
    }

    override fun initViews() {
        navigateToId(R.id.fragmentGallery)
    }


    override fun onCreateAnimation(transit: Int, enter: Boolean, nextAnim: Int): Animation {
        // nextAnim must be a real animation resource; a value of 0 makes loadAnimation throw.
        val animation: Animation = AnimationUtils.loadAnimation(activity, nextAnim)
        animation.setAnimationListener(AnimationEndListener(this, enter))
        return animation
    }

    override fun onDestroyView() {
        // Banner teardown uses the same c_2.h flag that gates setupAds in onViewReady; initViews2
        // resets it to false.
        if (c_2.h) {
            diComponent.bannerAdsManager.destroyBanner()
            binding.adsBannerPlaceHolder.removeAllViews()
        }
        super.onDestroyView()
    }


    override fun onViewReady() {
        prepareScreen()
        permissionLauncher = registerForActivityResult(PermissionsContract(), PermissionResultCallback(this, 3))
        if (hasPurchased() && c_2.h) {
            setupAds()
        }
    }

    companion object {
        const val initialPosition = 0
    }
}
