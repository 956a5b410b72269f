package com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.ui.fragments.result.afterEnhanceEdit

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.view.View
import androidx.camera.extensions.internal.sessionprocessor.d_2
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import androidx.lifecycle.lifecycleScope
import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.R
import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.helpers.biDirection.BiDirectionalSeekBar
import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.ui.fragments.base.BaseFragment
import com.google.android.material.textview.MaterialTextView
import handlers.AdjustGestureListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import listeners.AdjustClickListener
import listeners.AdjustTouchListener
import listeners.AdjustValueListener
import state.AppFlags
import unnamed.DebouncedClickListener
import unnamed.FragmentAdjustBinding
import unnamed.loadImage

class FragmentAdjust :
    BaseFragment<FragmentAdjustBinding>(R.layout.fragment_adjust) {
    override fun setUpViews() {
       binding.apply {
           toolbarAdjust.apply {
               title.setText(getStringSafe(R.string.adjust))
               sivGeneral.setImageResource(R.drawable.ic_check)
               close.setImageResource(R.drawable.ic_close)
               sivGeneral.setVisibility(View.VISIBLE)
           }
           // Image source priority: the enhanced bitmap in the repository, then the last enhance
           // response, then the source image. Both previews get the same image so the before/after
           // slider starts with no visible difference.
           val enhancedImage = diComponent.enhancerRepository.enhancedBitmap
           enhancedImage?.let {
               ifvPreview.loadImage(it)
               ifvPreviewOriginal.loadImage(it)

           } ?: run {
               // Fall back to the image returned by the last enhance request
               val imageStream = AppFlags.lastResponse?.body()?.source()?.inputStream()
               // decodeStream returns null for an undecodable body, which falls through to the
               // source image below.
               val bitmap = imageStream?.use { stream ->
                   BitmapFactory.decodeStream(stream)
               }
               bitmap?. let {
                   ifvPreview.loadImage(it)
                   ifvPreviewOriginal.loadImage(it)

               } ?: run {

                   ifvPreview.loadImage(diComponent.enhancerRepository.inputBitmap)
                   ifvPreviewOriginal.loadImage(diComponent.enhancerRepository.inputBitmap)

               }
           }

           // Indices 0 to 3 pick the adjustment: brightness, contrast, color, sharpness. The tab
           // listeners below use the same indices, so keep the two sets matching.
           seekbarBrightness.onValueChangeListener = AdjustValueListener(this@apply,0)
           seekbarContrast.onValueChangeListener = AdjustValueListener(this@apply, 1)
           seekbarColor.onValueChangeListener = AdjustValueListener(this@apply, 2)
           seekbarSharpness.onValueChangeListener = AdjustValueListener(this@apply, 3)

           toolbarAdjust.close.setOnClickListener(DebouncedClickListener(500L) {
              navigateToId(R.id.fragmentAdjust)

           })
           toolbarAdjust.sivGeneral.setOnClickListener(DebouncedClickListener(500L, AdjustGestureListener(1, this@FragmentAdjust, this@apply)))

           tvBrightness.setOnClickListener(AdjustClickListener(this@FragmentAdjust,this@apply,0))
           tvContrast.setOnClickListener(AdjustClickListener(this@FragmentAdjust,this@apply,1))
           tvSaturate.setOnClickListener(AdjustClickListener(this@FragmentAdjust,this@apply,2))
           tvSharpness.setOnClickListener(AdjustClickListener(this@FragmentAdjust,this@apply,3))

           beforeAfterSlider.setOnTouchListener(AdjustTouchListener(this@FragmentAdjust))

       }
    }

    override fun onBackPress() {
        navigateToId(R.id.fragmentAdjust)
    }

    override fun onViewReady() {

    }

    companion object {
        const val placeholder = 0

        @JvmStatic
        fun processingAndCapture(adjustFragment : FragmentAdjust,binding : FragmentAdjustBinding) {
            adjustFragment.binding.processingLayout.root.visibility = View.VISIBLE
            adjustFragment.lifecycleScope.launch {
                try {
                    // The view is measured and drawn on the main thread, as views must be.
                    val bitmap = withContext(Dispatchers.Main) {
                        val deferredBitmap = async {
                            // The capture matches the view size, not the image size. At ARGB_8888
                            // that is 4 bytes per pixel, so a 1080x1440 view takes about 6.2 MB. A
                            // zero width or height makes createBitmap throw, which the catch below
                            // absorbs.
                            val bitmap = Bitmap.createBitmap(
                                binding.ifvPreview.width,
                                binding.ifvPreview.height,
                                Bitmap.Config.ARGB_8888
                            )
                            val canvas = Canvas(bitmap)
                            binding.ifvPreview.draw(canvas)
                            return@async bitmap
                        }
                        deferredBitmap.await()
                    }
                    // Reopening this screen reads this bitmap first, so it starts from the
                    // adjusted capture.
                    adjustFragment.diComponent.enhancerRepository.enhancedBitmap = bitmap
                    adjustFragment.navigateTo(
                        R.id.fragmentAdjust,
                        R.id.action_fragmentAdjust_to_fragmentResultPreview
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                } finally {
                    // Runs on success and failure alike, so the processing overlay is always
                    // handled.
                    d_2.y(adjustFragment.binding.processingLayout.root)
                }
            }

        }



        @JvmStatic
        fun selectTab(selectedTabView: MaterialTextView , seekBar: BiDirectionalSeekBar, allTabs: List<MaterialTextView>,
                           hiddenSeekBars: List<View>, context: Context)
        {

            // Shows the seek bar for the chosen tab; every view in hiddenSeekBars goes through d_2.y.
            seekBar.visibility = View.VISIBLE

            hiddenSeekBars.forEach {
                d_2.y(it)
            }
            // Highlight the selected tab
            selectedTabView.setTextColor(ContextCompat.getColor(context, R.color.colorSecondary))
            TextViewCompat.setCompoundDrawableTintList(
                selectedTabView,
                ContextCompat.getColorStateList(
                    context, R.color.colorSecondary))


            // Reset style for other tabs
            allTabs.forEach { tab ->
                tab.setTextColor(ContextCompat.getColor(context, R.color.white))
                TextViewCompat.setCompoundDrawableTintList(
                    tab,
                    ContextCompat.getColorStateList(
                        context, R.color.white
                    )
                )
            }
        }

    }



}
