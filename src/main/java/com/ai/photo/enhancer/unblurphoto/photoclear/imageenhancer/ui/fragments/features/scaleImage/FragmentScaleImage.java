/*
 * Hosts a uCrop crop view that loads the editor repository's image URI, with a fixed cache file as
 * output, and lets the user switch between a rotate wheel and a scale wheel. onFirstViewCreated
 * stores the crop view in cropView and attaches the shared transform listener. It then gives each
 * wheel a scroll callback (index 0 for rotate, 1 for scale), starts the image load and selects
 * rotate mode. setRotateMode toggles the gestures, wheel visibility and tab colors together, and
 * setTabStyle paints each tab. The two tabs and the toolbar's check and close buttons get
 * TabClickAction listeners indexed 0 to 3, each inside a 500 ms DebouncedClickListener.
 */
package com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.ui.fragments.features.scaleImage;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.Log;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.R;
import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.core.base.BaseFragment;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.yalantis.ucrop.view.GestureCropImageView;
import com.yalantis.ucrop.view.widget.HorizontalProgressWheelView;

import java.io.File;

import unnamed.ScaleImageFragmentBinding;
import unnamed.AdLoadCallback;
import unnamed.CropTransformListener;
import unnamed.TabClickAction;
import unnamed.DebouncedClickListener;
import unnamed.ToolbarBinding;
import unnamed.WheelScrollCallback;

public final class FragmentScaleImage extends BaseFragment<ScaleImageFragmentBinding> {
    /**
     * Null until onFirstViewCreated assigns it, which is why setRotateMode checks it before each
     * use.
     */
    public GestureCropImageView cropView;
    /**
     * Created with the fragment, so this one instance is ready to attach before the image starts
     * loading.
     */
    public final CropTransformListener transformListener = new CropTransformListener(this);

    public FragmentScaleImage() {
        super(R.layout.fragment_scale_image);
    }

    @Override
    public final void onViewReady() {
    }

    @Override
    public final void onFirstViewCreated() {
        ToolbarBinding toolbar = this.binding.toolbar;
        toolbar.title.setText(getStringSafe(R.string.image_scale));
        ShapeableImageView actionIcon = toolbar.sivGeneral;
        actionIcon.setImageResource(R.drawable.ic_check);
        actionIcon.setVisibility(View.VISIBLE);
        GestureCropImageView cropImageView = this.binding.ucropView.getCropImageView();
        cropImageView.setTransformImageListener(this.transformListener);
        this.cropView = cropImageView;
        this.binding.ucropView.getOverlayView();
        HorizontalProgressWheelView rotateWheel = this.binding.rotateWheelLayout.wheel;
        rotateWheel.setScrollingListener(new AdLoadCallback(17, this, new WheelScrollCallback(this, 0), false));
        HorizontalProgressWheelView scaleWheel = this.binding.scaleWheelLayout.wheel;
        scaleWheel.setScrollingListener(new AdLoadCallback(17, this, new WheelScrollCallback(this, 1), false));
        Context context = getContext();
        // With no context the parent is null, and java.io.File then treats the name as a relative
        // path; otherwise the same cache file path is used on every visit.
        File file = new File(context != null ? context.getCacheDir() : null, "PhotoEnhancerImage.png");
        Uri fromFile = Uri.fromFile(file);
        try {
            Uri source = getDiComponent().getEditorRepository().imageUri;
            // A missing URI leaves the crop view empty, but the rest of the setup still runs.
            if (source != null) {
                GestureCropImageView cropImage = this.cropView;
                if (cropImage != null) {
                    // Decoding runs off the UI thread. The result arrives through the
                    // transform listener.
                    cropImage.setImageUri(source, fromFile);
                }
            }
        } catch (Exception e) {
            // A failure to start loading is only logged, so the screen opens without an image
            // instead of crashing.
            Log.w("setImageData", "Error: " + e.getMessage());
        }
        // Must come after the cropView assignment; if called earlier, the gesture flags would be
        // skipped and only the wheels and tabs would change.
        setRotateMode(true);
        ScaleImageFragmentBinding activityCropBinding = this.binding;
        MaterialTextView btnRotate = activityCropBinding.btnRotate;
        btnRotate.setOnClickListener(new DebouncedClickListener(500L, new TabClickAction(this, 0)));
        MaterialTextView btnScale = activityCropBinding.btnScale;
        btnScale.setOnClickListener(new DebouncedClickListener(500L, new TabClickAction(this, 1)));
        ToolbarBinding toolbarBinding = activityCropBinding.toolbar;
        toolbarBinding.sivGeneral.setOnClickListener(new DebouncedClickListener(500L, new TabClickAction(this, 2)));
        toolbarBinding.close.setOnClickListener(new DebouncedClickListener(500L, new TabClickAction(this, 3)));
    }

    /**
     * Switches modes exclusively. Enables one gesture and disables the other, shows the matching
     * wheel, and colors the active tab white and the other tab grey.
     */
    public final void setRotateMode(boolean isRotate) {
        if (isRotate) {
            // Each use is null-checked because this may run before cropView is set; the wheel and
            // tab updates run either way.
            if (cropView != null) {
                cropView.setRotateEnabled(true);
            }
            if (cropView != null) {
                cropView.setScaleEnabled(false);
            }
            this.binding.rotateWheelLayout.container.setVisibility(View.VISIBLE);
            this.binding.scaleWheelLayout.container.setVisibility(View.GONE);
            setTabStyle(this.binding.btnRotate, R.drawable.ic_rotate, R.color.white);
            setTabStyle(this.binding.btnScale, R.drawable.ic_scale, R.color.color_tips_screen_text);
            return;
        }
        if (cropView != null) {
            cropView.setScaleEnabled(true);
        }
        if (cropView != null) {
            cropView.setRotateEnabled(false);
        }
        this.binding.scaleWheelLayout.container.setVisibility(View.VISIBLE);
        this.binding.rotateWheelLayout.container.setVisibility(View.GONE);
        setTabStyle(this.binding.btnScale, R.drawable.ic_scale, R.color.white);
        setTabStyle(this.binding.btnRotate, R.drawable.ic_rotate, R.color.color_tips_screen_text);
    }

    /**
     * Without a context nothing changes; if the icon fails to load, only the text color changes.
     */
    public static void setTabStyle(MaterialTextView textView, int iconRes, int colorRes) {
        Context context = textView.getContext();
        if (context != null) {
            textView.setTextColor(ContextCompat.getColor(context, colorRes));
            Drawable drawable = ContextCompat.getDrawable(context, iconRes);
            if (drawable != null) {
                // The icon gets the same single color as the text, so the active tab is entirely
                // white and the other entirely the grey tips color.
                drawable.setTintList(ColorStateList.valueOf(ContextCompat.getColor(context, colorRes)));
                textView.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
            }
        }
    }

    @Override
    public final void onBackPress() {
        // Passes this screen's own destination id to navigateToId.
        navigateToId(R.id.fragmentScaleImage);
    }
}
