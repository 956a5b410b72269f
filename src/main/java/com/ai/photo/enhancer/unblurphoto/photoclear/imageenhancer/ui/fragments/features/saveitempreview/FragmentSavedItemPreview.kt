/*
 * Shows one saved image from a navigation-argument path with a shimmer placeholder, and offers
 * back, share and delete actions. imagePath is copied from args in onFirstViewCreated and is read
 * by share and by the delete-result callback. deleteFileAboveApi30 builds a MediaStore delete
 * request off the main thread and launches it through deleteRequestLauncher. That launcher's
 * result leads to mediaScanner, which rescans the path and judges the outcome only by whether the
 * file is gone, then leaves the screen and posts the deleted path through SharedEvents after a
 * one-second delay.
 */
package com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.ui.fragments.features.saveitempreview

import android.app.Activity
import android.media.MediaScannerConnection
import android.os.Build
import android.provider.MediaStore
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.R
import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.commons.extensions.getUriFromPath
import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.core.base.BaseFragment
import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.core.base.FragmentGeneral
import com.bumptech.glide.Glide
import com.facebook.shimmer.Shimmer
import com.facebook.shimmer.ShimmerDrawable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.FragmentSavedItemPreviewArgs
import unnamed.FragmentSavedItemPreviewBinding
import unnamed.DebouncedClickListener
import unnamed.SharedEvents
import java.io.File

class FragmentSavedItemPreview : BaseFragment<FragmentSavedItemPreviewBinding>(R.layout.fragment_saved_item_preview) {
    val args by navArgs<FragmentSavedItemPreviewArgs>()
    /**
     * Null until onFirstViewCreated copies args.path; while null, the launcher callback skips the
     * rescan.
     */
    @JvmField
    var imagePath: String? = null
    /**
     * Registered as a field initializer because the Activity Result API requires registration
     * before the fragment reaches STARTED.
     */
    @JvmField
    val deleteRequestLauncher = registerForActivityResult(
        ActivityResultContracts.StartIntentSenderForResult()
    ) {
        // API 29's consent (FileDeleteAction) only grants access to the image: once allowed, the
        // delete runs again. Otherwise the result code is ignored. mediaScanner decides success by
        // checking whether the file still exists.
        if (Build.VERSION.SDK_INT == 29 && it.resultCode == Activity.RESULT_OK) FileDeleteAction(this).invoke()
        else imagePath?.let { mediaScanner(File(it)) }
    }

    override fun onViewReady() {

    }

    override fun onFirstViewCreated() {
        binding.included.close.setImageResource(R.drawable.ic_back)
        binding.included.title.text = getString(R.string.saved_items)

        imagePath = args.path
        // Glide loads the raw file path and shows the shimmer drawable until the image replaces
        // it.
        Glide.with(this)
            .load(args.path)
            .placeholder(
                ShimmerDrawable().apply {
                    // A one-second left-to-right alpha sweep over a fully transparent base at half
                    // intensity, started automatically.
                    setShimmer(Shimmer.AlphaHighlightBuilder().run {
                        setDuration(1000)
                        setBaseAlpha(0f)
                        setIntensity(0.5f)
                        setDirection(Shimmer.Direction.LEFT_TO_RIGHT)
                        setAutoStart(true)
                        build()
                    })
                }
            )
            .into(binding.imagePreview)

        binding.included.close.setOnClickListener(DebouncedClickListener(500L) { onBackPress() })

        binding.deleteButton.setOnClickListener(DebouncedClickListener(500L) {
            onDeleteClicked()
        })

        binding.shareButton.setOnClickListener(DebouncedClickListener(500L) {
            onShareClicked()
        })

    }

    private fun onShareClicked() {
        // Passes imagePath through even when it is null, so any null handling happens inside
        // shareFileIfValid.
        shareFileIfValid(imagePath)
    }

    private fun onDeleteClicked() {
        FileDeleteAction(this).invoke()
    }

    /**
     * Returns at once, and the outcome arrives later in deleteRequestLauncher's callback;
     * lifecycleScope cancels the work if the fragment is destroyed first.
     */
    fun deleteFileAboveApi30(file: File) {
        lifecycleScope.launch {
            // Build the system delete request off the main thread
            val sender = withContext(Dispatchers.IO) {
                // Checked inside the IO block because appContext() is only used while the fragment
                // is still attached.
                if (!isAdded) return@withContext null

                val uri = appContext().getUriFromPath(file.absolutePath)
                // createDeleteRequest exists only from API 30 (R). On lower APIs, or when no uri
                // is found for the path, sender stays null and nothing is launched or shown.
                if (uri != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    MediaStore.createDeleteRequest(
                        appContext().contentResolver,
                        listOf(uri)
                    ).intentSender
                } else {
                    null
                }
            }

            // Rechecked after the IO step, since the fragment may have detached meanwhile; an
            // IllegalStateException from launch is swallowed, so the delete then does nothing.
            if (sender != null && isAdded && lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED)) {
                try {
                    deleteRequestLauncher.launch(
                        IntentSenderRequest.Builder(sender).build()
                    )
                } catch (e: IllegalStateException) {
                    //no op
                }
            }
        }
    }

    /**
     * The completion callback re-enters lifecycleScope before touching the UI or navigation.
     */
    fun mediaScanner(file: File) {
        MediaScannerConnection.scanFile(
            appContext(),
            arrayOf(file.absolutePath),
            null
        ) { _, _ ->
            lifecycleScope.launch {
                if (!isAdded) return@launch
                // Success means only that the file no longer exists; if the user denies consent,
                // the file remains and "Failed to delete" is shown.
                if (!file.exists()) {

                    navigateToId(R.id.fragmentSavedItemPreview)
                    // The deleted path reaches savedItemsEvent 1000 ms after navigation has
                    // started.
                    FragmentGeneral.postDelayedRun(1000L) { SharedEvents.savedItemsEvent.postValue(file.absolutePath) }
                    showToast(getString(R.string.delete_successfully))
                } else {
                    showToast("Failed to delete")

                }
            }
        }
    }

    override fun onBackPress() {
        navigateToId(R.id.fragmentSavedItemPreview)
    }

}
