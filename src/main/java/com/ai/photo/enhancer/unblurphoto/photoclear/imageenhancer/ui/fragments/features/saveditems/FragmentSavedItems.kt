package com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.ui.fragments.features.saveditems

import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.util.TypedValue
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.R
import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.commons.adsconfig.enums.AdIdentifier
import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.core.base.BaseFragment
import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.core.base.FragmentGeneral
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.AdCallback
import unnamed.AnalyticsLogger
import unnamed.ClickListener
import unnamed.DebouncedClickListener
import unnamed.DelayedCheckRunnable
import unnamed.FragmentSavedItemsBinding
import unnamed.ObserverWrapper
import unnamed.OnSavedItemClickListener
import unnamed.SavedItem
import unnamed.SavedItemsAction
import unnamed.SavedItemsAdapter
import unnamed.SavedItemsCallback
import unnamed.SavedItemsPagingFactory
import unnamed.SharedEvents
import unnamed.SpacingDecoration
import models.PhotoFile

/**
 * Fragment listing saved photos page by page; tapping one opens it for the result destination,
 * sometimes after an interstitial has been loaded and shown behind a loading dialog.
 */
class FragmentSavedItems :
    BaseFragment<FragmentSavedItemsBinding>(R.layout.fragment_saved_items),
    OnSavedItemClickListener {
    /**
     * Built on first access and kept for the fragment's whole life, so loadData, showList and the
     * listener set in onFirstViewCreated all work on the same instance.
     */
    val adapter: SavedItemsAdapter by lazy { SavedItemsAction(this, 1).invoke() as SavedItemsAdapter }
    /**
     * Item waiting behind an ad; showInterstitialThenOpen clears it before navigating, so one tap
     * leads to at most one navigation, and null means nothing is waiting.
     */
    var pendingItem: SavedItem? = null
    var resultLauncher: ActivityResultLauncher<Intent>? = null
    override fun onBackPress() {
        val callback = SavedItemsCallback(this, 3)
        navigateWithFragment(this, R.id.fragmentSavedItems, callback)
    }
    @JvmField val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Reset to false by every ad-gated item click, before a new load starts.
     */
    @JvmField var isAdPending: Boolean = false
    /**
     * Reset to zero by every ad-gated item click, so counting starts fresh for each tapped item.
     */
    @JvmField var adAttempts = 0
    @JvmField val timeoutRunnable = DelayedCheckRunnable(this, 0)
    override fun onDestroyView() {
        // Drops a check still queued from an item click so it cannot run after the view and its
        // binding are gone.
        mainHandler.removeCallbacks(timeoutRunnable)
        super.onDestroyView()
    }

    /**
     * With no interstitial loaded, the dialog is closed and the pending item opens at once;
     * otherwise the ad is shown and AdCallback receives its outcome.
     */
    fun showInterstitialThenOpen() {
        if (!diComponent.interstitialAdsManager.isLoaded()) {
            diComponent.loadingDialog.dismiss()
            // Returns without navigating when nothing is pending, for example because the item was
            // already opened.
            val pending = pendingItem ?: return
            pendingItem = null
            navigateWithResult(R.id.fragmentSavedItems, pending)
            return
        }
        val ad = diComponent.interstitialAdsManager
        ad.show(
            activity = activity,
            adIdentifier = AdIdentifier.INTER_COLLECTION_ITEM,
            adCallback = AdCallback(this)
        )
    }
    override fun onViewReady() {
         // Tied to the view lifecycle, so the observer is removed when the view is destroyed and
         // added again when it is recreated.
         SharedEvents.savedItemsEvent.observe(viewLifecycleOwner, ObserverWrapper(5, SavedItemsCallback(this, 0)))
        if (diComponent.appPreferences.isPremium()){
            binding.toolbar.titleView.visibility = View.GONE
        }else{
            binding.toolbar.titleView.visibility = View.VISIBLE
        }
    }
    override fun onFirstViewCreated() {
        val TAG = "HOME_SAVED_ITEMS"
        AnalyticsLogger.logEvent(TAG)
        binding.addButton.setOnClickListener(ClickListener(this, 15))
        val callback = SavedItemsAction(this, 2)
        // Taps arriving within 500 ms of the previous one are ignored.
        binding.toolbar.titleView.setOnClickListener(
            DebouncedClickListener(
                500L,
                callback
            )
        )
        if (isAdded) {
             // 4 dp in pixels, truncated: at density 2.625 this is 10.5, stored as 10.
             val spacing = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                4f,
                resources.displayMetrics
            ).toInt()
            binding.recyclerView.addItemDecoration(SpacingDecoration(spacing))
            binding.recyclerView.adapter = adapter
        }
        adapter.setListener(SavedItemsCallback(this, 1))
        // The launched activity's result is not used; the callback is empty.
        resultLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { }
        FragmentGeneral.postDelayedFragmentRun(this, 700L, SavedItemsAction(this, 0))
    }
    fun showList() {
        if (!isAdded) return
        binding.loadingView.visibility = View.GONE
        binding.recyclerView.visibility = View.VISIBLE
        // Decided from the items submitted so far, so the empty view can show before the first
        // page arrives.
        binding.emptyView.visibility = if (adapter.itemCount == 0) View.VISIBLE else View.GONE
    }
    fun loadData() {
        // Pages are built off the main thread and submitted to the adapter on the main thread;
        // the collection ends with the fragment, which keeps its view and adapter until onDestroy
        lifecycleScope.launch(Dispatchers.IO) {
            val repo = diComponent.galleryRepository
            val context = appContext()
            // Pages hold 24 items, and the same size is passed to the source factory.
            Pager(
                PagingConfig(pageSize = 24),
                pagingSourceFactory = SavedItemsPagingFactory(
                    24,
                    repo,
                    context
                )
            )
                .flow
                .collectLatest {
                    withContext(Dispatchers.Main) {
                        adapter.submitData(it)
                    }
                }
        }
    }
    override fun onItemClick(item: PhotoFile) {
        // The id is kept as text and the file by its absolute path.
        val pending = SavedItem(
            id = item.id.toString(),
            filePath = item.file.absolutePath,
            fileType = item.type
        )
        // An interstitial is loaded first when ads are enabled for collection items
        if (diComponent.internetManager.isConnected() && !diComponent.appPreferences.isPremium()) {
            // A zero stored value turns the ad off; a non-zero value both turns it on and is
            // passed to the loader as retryAttempt.
            if (diComponent.appPreferences.sharedPreferences.getInt("interCollectionItem", 0) != 0) {
                pendingItem = pending
                isAdPending = false
                adAttempts = 0
                diComponent.loadingDialog.show(mainActivity(), getStringSafe(R.string.ad_loading))
                diComponent.interstitialAdsManager.load(
                    activity = activity,
                    adId = getStringSafe(R.string.admob_inter_collection_item_ids),
                    adIdentifier = AdIdentifier.INTER_COLLECTION_ITEM,
                    retryAttempt = diComponent.appPreferences.sharedPreferences.getInt("interCollectionItem", 0),
                    isPremiumUser = diComponent.appPreferences.isPremium(),
                    isNetworkAvailable = diComponent.internetManager.isConnected(),
                    adCallback = AdCallback(this)
                )
                // Posted with no delay, so timeoutRunnable runs on the next pass of the main loop
                // after the load request.
                mainHandler.post(timeoutRunnable)
                return
            }
        }
        // Reached when no ad is needed: the item opens directly.
        navigateWithResult(
            R.id.fragmentSavedItems,
            pending
        )
    }
}
