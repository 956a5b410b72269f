/*
 * Hosts a uCrop GestureCropImageView for rotating and scaling the editor's image, with one
 * horizontal wheel for each mode. setUpViews titles the toolbar and attaches the crop transform
 * listener. It stores the crop view in cropView, hooks each wheel to a ScrollListener, and starts
 * loading the repository's image URI with a cache file as the output. It then selects rotate mode.
 * toggleMode switches which gesture, wheel and tab style are active. The rotate and scale tabs and
 * the toolbar's check and close icons get ScaleClickListener indices 0 to 3.
 */
package com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.ui.fragments.enhancer.scaleImage;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.Log;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.R;
import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.ui.fragments.base.BaseFragment;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.yalantis.ucrop.view.GestureCropImageView;
import com.yalantis.ucrop.view.widget.HorizontalProgressWheelView;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;

import scale.ScaleClickListener;
import scale.ScrollListener;
import scale.CropTransformListener;
import scale.WheelScrollingListener;

import unnamed.ScaleImageFragmentBinding;
import unnamed.DebouncedClickListener;
import unnamed.ToolbarBinding;

public final class FragmentScaleImage extends BaseFragment<ScaleImageFragmentBinding> {
    public static final int INITIAL_POSITION;
    /**
     * Null until setUpViews assigns it, which is why toggleMode checks it before every use.
     */
    public GestureCropImageView cropView;
    /**
     * Created once in the constructor and handed to the crop view in setUpViews, so the same
     * instance is reused each time setUpViews runs.
     */
    public final CropTransformListener cropListener;

    static {
        INITIAL_POSITION = 0;
    }

    public FragmentScaleImage() {
        super(R.layout.fragment_scale_image);
        this.cropListener = new CropTransformListener(this);
    }


    /**
     * Enables exactly one gesture on the crop view, shows the matching section, and colours the active tab white and the other in the tips colour.
     */
    public final void toggleMode(boolean rotateMode) {
        // Each branch enables its own gesture before disabling the other, and shows its own wheel
        // container before hiding the other. The tab coloured white is always the one whose wheel
        // is visible.
        if (rotateMode) {
            if (cropView != null) {
                cropView.setRotateEnabled(true);
            }
            if (cropView != null) {
                cropView.setScaleEnabled(false);
            }
            ScaleImageFragmentBinding scaleImageFragmentBinding = this.binding;
            Intrinsics.checkNotNull(scaleImageFragmentBinding);
            scaleImageFragmentBinding.rotateWheelLayout.container.setVisibility(View.VISIBLE);
            scaleImageFragmentBinding.scaleWheelLayout.container.setVisibility(View.GONE);
            styleTab(scaleImageFragmentBinding.btnRotate, R.drawable.ic_rotate, R.color.white);
            styleTab(scaleImageFragmentBinding.btnScale, R.drawable.ic_scale, R.color.color_tips_screen_text);
            return;
        }
        if (cropView != null) {
            cropView.setScaleEnabled(true);
        }
        if (cropView != null) {
            cropView.setRotateEnabled(false);
        }
        ScaleImageFragmentBinding scaleImageFragmentBinding = this.binding;
        Intrinsics.checkNotNull(scaleImageFragmentBinding);
        scaleImageFragmentBinding.scaleWheelLayout.container.setVisibility(View.VISIBLE);
        scaleImageFragmentBinding.rotateWheelLayout.container.setVisibility(View.GONE);
        styleTab(scaleImageFragmentBinding.btnScale, R.drawable.ic_scale, R.color.white);
        styleTab(scaleImageFragmentBinding.btnRotate, R.drawable.ic_rotate, R.color.color_tips_screen_text);
    }

    /**
     * Uses only the passed view's context. The colour resource is resolved once for the text and
     * again for the icon tint. The drawable goes in the top slot with its intrinsic bounds, so the
     * icon sits above the label. If the drawable is null, the text is still recoloured but the
     * previous icon stays.
     */
    public static void styleTab(MaterialTextView materialTextView, int drawableRes, int colorRes) {
        Context context = materialTextView.getContext();
        if (context == null) {
            return;
        }
        materialTextView.setTextColor(ContextCompat.getColor(context, colorRes));
        Drawable drawable = ContextCompat.getDrawable(context, drawableRes);
        if (drawable != null) {
            drawable.setTintList(ColorStateList.valueOf(ContextCompat.getColor(context, colorRes)));
            materialTextView.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
        }
    }

    @Override
    public final void onBackPress() {
        navigateToId(R.id.fragmentScaleImage);
    }

    @Override
    public final void setUpViews() {
        ScaleImageFragmentBinding scaleImageFragmentBinding = this.binding;
        Intrinsics.checkNotNull(scaleImageFragmentBinding);
        ToolbarBinding toolbarBinding = scaleImageFragmentBinding.toolbar;
        MaterialTextView materialTextView = toolbarBinding.title;
        materialTextView.setText(getStringSafe(R.string.image_scale));

        ShapeableImageView shapeableImageView = toolbarBinding.sivGeneral;
        shapeableImageView.setImageResource(R.drawable.ic_check);
        Intrinsics.checkNotNullExpressionValue(shapeableImageView, "sivGeneral");
        shapeableImageView.setVisibility(View.VISIBLE);

        scaleImageFragmentBinding = this.binding;
        Intrinsics.checkNotNull(scaleImageFragmentBinding);
        GestureCropImageView gestureCropImageView = scaleImageFragmentBinding.ucropView.getCropImageView();
        // The listener is set before the image load below starts, so the crop view's load and
        // transform callbacks reach it.
        gestureCropImageView.setTransformImageListener(cropListener);
        // Stored before toggleMode(true) runs below, which needs a non-null cropView to switch the
        // gestures.
        cropView = gestureCropImageView;

        scaleImageFragmentBinding = this.binding;
        Intrinsics.checkNotNull(scaleImageFragmentBinding);
        scaleImageFragmentBinding.ucropView.getOverlayView();

        scaleImageFragmentBinding = this.binding;
        Intrinsics.checkNotNull(scaleImageFragmentBinding);
        HorizontalProgressWheelView horizontalProgressWheelView = scaleImageFragmentBinding.rotateWheelLayout.wheel;
        Intrinsics.checkNotNullExpressionValue(horizontalProgressWheelView, "rotateScrollWheel");
        // The rotate wheel uses ScrollListener index 0 and the scale wheel uses index 1. Each is
        // wrapped in a WheelScrollingListener together with this fragment.
        ScrollListener rotateScrollListener = new ScrollListener(this, 0);
        horizontalProgressWheelView.setScrollingListener(new WheelScrollingListener(this, rotateScrollListener));

        scaleImageFragmentBinding = this.binding;
        Intrinsics.checkNotNull(scaleImageFragmentBinding);
        ScrollListener scaleScrollListener = new ScrollListener(this, 1);
        scaleImageFragmentBinding.scaleWheelLayout.wheel.setScrollingListener(new WheelScrollingListener(this, scaleScrollListener));

        // output file in the cache directory for the loaded image
        Context context = getContext();
        // When there is no context, the parent is null and File uses the name alone as a relative
        // path.
        Uri uriFromFile = Uri.fromFile(new File(context != null ? context.getCacheDir() : null, "PhotoEnhancerImage.png"));
        try {
            Uri uri = getDiComponent().getEditorRepository().imageUri;
            // When the repository has no image URI, nothing is loaded and the crop view stays
            // empty.
            if (uri != null) {
                if (cropView != null) {
                    // Decoding runs off the main thread and reports back through the crop
                    // listener. Failures during decoding are not caught by this try; only
                    // exceptions thrown while starting the load are.
                    cropView.setImageUri(uri, uriFromFile);
                }
            }
        } catch (Exception e) {
            // A failure to start the load is only logged, and setup carries on so the tabs and
            // toolbar are still wired.
            Log.w("setImageData", "Error: " + e.getMessage());
        }

        // Rotate mode is the starting state, so the rotate tab is white and the rotate wheel is
        // visible when the screen opens.
        toggleMode(true);

        scaleImageFragmentBinding = this.binding;
        Intrinsics.checkNotNull(scaleImageFragmentBinding);
        scaleImageFragmentBinding.btnRotate.setOnClickListener(new DebouncedClickListener(500L, new ScaleClickListener(this, 0)));
        scaleImageFragmentBinding.btnScale.setOnClickListener(new DebouncedClickListener(500L, new ScaleClickListener(this, 1)));

        // toolbarBinding was read from the binding at the top of this method. It is the same
        // toolbar whose title and check icon were set there.
        toolbarBinding.sivGeneral.setOnClickListener(new DebouncedClickListener(500L, new ScaleClickListener(this, 2)));

        toolbarBinding.close.setOnClickListener(new DebouncedClickListener(500L, new ScaleClickListener(this, 3)));


    }
    @Override
    public final void onViewReady() {
    }

}
