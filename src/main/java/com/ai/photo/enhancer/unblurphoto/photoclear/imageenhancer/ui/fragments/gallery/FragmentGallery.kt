/*
 * Works as a photo picker: with read permission it shows a folder strip and a paged photo grid,
 * and without it shows an allow card. prepareScreen decides between the two. loadData pages photos
 * of the folder named in the gallery repository's selectedFolder, and fetchFolders queries folders
 * on a separate single-thread executor and reports through FolderLoadCallback. Picking a folder
 * stores its name and restarts loadData, while picking a photo passes that folder and the file
 * path to navigateWithResult. AdCache.showBanner is a shared flag that gates both the banner load
 * in onViewReady and its teardown in onDestroyView.
 */
package com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.ui.fragments.gallery

import android.os.Build
import android.util.TypedValue
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import c7.FolderAdapter
import c7.PhotoAdapter
import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.R
import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.commons.adsconfig.enums.AdIdentifier
import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.commons.adsconfig.enums.CollapsiblePositionType
import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.ui.fragments.base.BaseFragment
import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.ui.fragments.base.FragmentGeneral
import f7.FolderSelectionListener
import f7.PhotoSelectionListener
import g7.ImageFolder
import models.PhotoFile
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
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
import unnamed.AdCache
import unnamed.AnalyticsLogger
import unnamed.DebouncedClickListener
import unnamed.FragmentGalleryBinding
import unnamed.SpacingDecoration

class FragmentGallery : BaseFragment<FragmentGalleryBinding>(R.layout.fragment_gallery),
    PhotoSelectionListener, FolderSelectionListener {

    /**
     * Lazy, so requireContext is called only on first use, once the fragment is attached.
     */
    private val photoAdapter by lazy { PhotoAdapter(requireContext(), this) }

    val folderAdapter by lazy { FolderAdapter(this) }

    /**
     * Set in onViewReady and null before that.
     */
    var permissionLauncher: ActivityResultLauncher<Array<String>>? = null

    /**
     * Keeps the running paging collection so the next loadData can cancel it.
     */
    private var loadJob: Job? = null

    override fun setUpViews() {
        AdCache.showBanner = false
        AnalyticsLogger.logEvent("GALLERY_SCREEN")
        // The Pro button is hidden for premium users and shown otherwise.
        if (diComponent.appPreferences.isPremium()) {
            binding.toolbar.btnPro.visibility = View.GONE
        } else {
            binding.toolbar.btnPro.visibility = View.VISIBLE
        }
        binding.toolbar.close.setOnClickListener(DebouncedClickListener(500L, GalleryClickListener(this, 1)))
        binding.toolbar.btnPro.setOnClickListener(DebouncedClickListener(500L, GalleryClickListener(this, 2)))
        binding.mtCamera.setOnClickListener(DebouncedClickListener(500L, GalleryClickListener(this, 3)))
        binding.allowLL.setOnClickListener(DebouncedClickListener(500L, GalleryClickListener(this, 4)))

        // 4 dp is converted to pixels for the current density and truncated. For example, density
        // 2.75 gives 11.0, which becomes 11, and density 1.5 gives 6.
        val padding = 4f
        val itemDecoration = SpacingDecoration(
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
        if (isAdded) {
            // Both ad settings are read from shared preferences. The home banner value defaults to
            // 1 and the collapsible flag defaults to 0, so the banner is collapsible only when the
            // stored flag is exactly 1.
            diComponent.bannerAdsManager.loadBanner(
                activity,
                binding.adsBannerPlaceHolder,
                getStringSafe(R.string.admob_banner_home_ids),
                AdIdentifier.BANNER_HOME,
                diComponent.appPreferences.let { it.sharedPreferences.getInt(it.bannerHomeKey, 1) },
                diComponent.appPreferences.isPremium(),
                diComponent.internetManager.isConnected(),
                if (diComponent.appPreferences.let { it.sharedPreferences.getInt(it.collapsibleBannerKey, 0) } == 1) {
                    // Even with the flag set, API level 30 gets NONE instead of BOTTOM.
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
        // A newer load (another folder, or the view shown again) replaces the running one.
        loadJob?.cancel()
        // Runs on IO, and each page is switched to Main before it reaches the adapter.
        loadJob = viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            val galleryRepository = diComponent.galleryRepository
            val context = appContext
            // collectLatest cancels the block for an earlier PagingData as soon as a newer one is
            // emitted, so only the latest one finishes being submitted.
            galleryRepository.getPhotos(context, diComponent.galleryRepository.selectedFolder)
                .collectLatest { pagingData ->
                    withContext(Dispatchers.Main) {
                        // The collection ends with the view, so pages arrive only while it is shown.
                        if (isAdded) {
                            // GalleryClickListener with index 0 is scheduled through runDelayed
                            // with 900 ms, once for every PagingData emitted.
                            FragmentGeneral.runDelayed(this@FragmentGallery, 900L, GalleryClickListener(this@FragmentGallery, 0))
                            photoAdapter.submitData(pagingData)
                        }
                    }
                }
        }
    }

    fun fetchFolders() {
        val galleryRepository = diComponent.galleryRepository
        val context = appContext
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
            binding.allowCV.visibility = View.GONE
            binding.rvHomeScreen.visibility = View.VISIBLE
            binding.rvFolder.visibility = View.VISIBLE
        }
    }

    override fun onPhotoSelected(allPhotoFile: PhotoFile) {
        // The folder is read at selection time, so the result carries the folder that the shown
        // photo belongs to.
        val folder = diComponent.galleryRepository.selectedFolder
        val path = allPhotoFile.file.path
        navigateWithResult(R.id.fragmentGallery, GalleryNavArgs(folder, path))
    }

    override fun onFolderSelected(imageFolder: ImageFolder) {
        // The name is stored in the repository, where both loadData and onPhotoSelected read it.
        diComponent.galleryRepository.selectedFolder = imageFolder.folderName
        showProgressBar()
        loadData()
    }

    override fun onBackPress() {
        navigateToId(R.id.fragmentGallery)
    }


    override fun onCreateAnimation(transit: Int, enter: Boolean, nextAnim: Int): Animation? {
        // A transaction without a custom animation gives 0, which loadAnimation cannot load.
        if (nextAnim == 0) return super.onCreateAnimation(transit, enter, nextAnim)
        val animation: Animation = AnimationUtils.loadAnimation(activity, nextAnim)
        // The listener is given whether this is the enter or the exit animation.
        animation.setAnimationListener(AnimationEndListener(this, enter))
        return animation
    }

    override fun onDestroyView() {
        // Banner teardown uses the same AdCache.showBanner flag that gates setupAds in onViewReady;
        // setUpViews resets it to false.
        if (AdCache.showBanner) {
            diComponent.bannerAdsManager.destroyBanner()
            binding.adsBannerPlaceHolder.removeAllViews()
        }
        super.onDestroyView()
    }


    override fun onViewReady() {
        prepareScreen()
        // Stored so the read-permission request can be launched later, with results delivered to
        // PermissionResultCallback for this fragment.
        permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions(), PermissionResultCallback(this, 3))
        if (hasPurchased() && AdCache.showBanner) {
            setupAds()
        }
    }

    /** With the permission to read the images, shows and loads them and their folders; otherwise the allow card. */
    fun prepareScreen() {
        if (hasStoragePermissions()) {
            showContent()
            showProgressBar()
            // Photo paging and the folder query start together and finish independently, one on
            // the IO dispatcher and one on its own executor.
            loadData()
            fetchFolders()
        } else if (isAdded) {
            // Without permission, only the allow card stays visible, and the photo and folder
            // lists are hidden.
            binding.allowCV.visibility = View.VISIBLE
            binding.rvHomeScreen.visibility = View.GONE
            binding.rvFolder.visibility = View.GONE
        }
    }

    fun hasPurchased(): Boolean = diComponent.appPreferences.isPremium()

    companion object {
        const val initialPosition = 0
    }
}
