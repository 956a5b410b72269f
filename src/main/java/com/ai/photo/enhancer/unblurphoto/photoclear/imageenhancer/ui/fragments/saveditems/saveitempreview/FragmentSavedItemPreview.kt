/*
 * Shows one saved image full screen and lets the user share or delete it. setUpViews copies the
 * path from the navigation arguments into filePath, loads the image with Glide behind a shimmer
 * placeholder and wires the debounced buttons. A delete goes through deleteFileAboveApi30. On API
 * 30 and later, the system dialog's result lands in intentSenderLauncher, which runs a media scan.
 * In every case, scanFileAndRefresh decides success by whether the file still exists.
 */
package com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.ui.fragments.saveditems.saveitempreview

import android.media.MediaScannerConnection
import androidx.activity.result.contract.ActivityResultContracts
import androidx.navigation.fragment.navArgs
import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.R
import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.ui.fragments.base.BaseFragment
import com.bumptech.glide.Glide
import com.facebook.shimmer.Shimmer
import com.facebook.shimmer.ShimmerDrawable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import np.NPFog
import savedpreview.PreviewAction
import unnamed.DebouncedClickListener
import unnamed.FragmentSavedItemPreviewArgs
import unnamed.FragmentSavedItemPreviewBinding
import java.io.File

class FragmentSavedItemPreview :
    BaseFragment<FragmentSavedItemPreviewBinding>(R.layout.fragment_saved_item_preview) {
    /**
     * Set from the nav args in setUpViews; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var filePath: String
    private val navArgs by navArgs<FragmentSavedItemPreviewArgs>()
    /**
     * Registered as a property initializer so it exists before the fragment starts, as the
     * Activity Result API requires. The callback ignores the dialog's result code, rescans the
     * file and leaves the verdict to the existence check.
     */
    val intentSenderLauncher =
        registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) {
            mediaScanner(File(filePath))
        }

    override fun onViewReady() {

    }


    override fun onBackPress() {
     navigateToId(R.id.fragmentSavedItemPreview)

    }

    override fun setUpViews() {
        binding.included.close.setImageResource(R.drawable.ic_back)
        binding.included.title.text = getString(NPFog.d(2146074659))
        // Must run before the listeners below can fire and before any delete result arrives, since
        // both read filePath.
        filePath = navArgs.path

        Glide.with(this).asDrawable()
            .load(navArgs.path).placeholder(ShimmerDrawable().apply {
                setShimmer(
                    Shimmer.AlphaHighlightBuilder()
                        .setDuration(1000L)
                        .setBaseAlpha(0f)
                        .setHighlightAlpha(0.5f)
                        .setDirection(Shimmer.Direction.LEFT_TO_RIGHT)
                        .setAutoStart(true)
                        .build()
                )
            }).into(binding.imagePreview)

        binding.included.close.setOnClickListener(DebouncedClickListener(500L) {
            // The back icon reuses onBackPress, which navigates away from this screen.
            onBackPress()
        })

        binding.shareButton.setOnClickListener(DebouncedClickListener(500L) {
            shareFileIfValid(filePath)
        })
        binding.deleteButton.setOnClickListener(DebouncedClickListener(500L) {
            // A new File is built from filePath on each click and handed to the shared delete
            // routine together with this fragment.
            deleteFileAboveApi30(this, File(filePath))
        })

    }


    /**
     * The scan's completion callback does not touch views itself; scanFileAndRefresh launches on
     * Dispatchers.Main before any navigation or toast.
     */
    private fun mediaScanner(file: File) {
        MediaScannerConnection.scanFile(
            appContext, arrayOf(file.absolutePath), null
        ) { _, _ ->
            scanFileAndRefresh(file, this@FragmentSavedItemPreview)
        }
    }

    companion object {
        /**
         * Existence after the delete attempt is the only success test. A missing file leads to
         * navigation, a PreviewAction(0) passed to runAfterDelay and a toast from a string
         * resource. A file still on disk shows the failure toast. It is reached both from the scan
         * callback and directly from deleteFileAboveApi30.
         */
        fun scanFileAndRefresh(file: File, context: FragmentSavedItemPreview) {
            CoroutineScope(Dispatchers.Main).launch {
                if (!file.exists()) {
                    context.navigateToId(R.id.fragmentSavedItemPreview)
                    context.runAfterDelay(PreviewAction(0))

                    context.showToast(context.getString(NPFog.d(2146075326)))
                } else {
                    context.showToast("Failed to delete")
                }
            }
        }
    }
}
