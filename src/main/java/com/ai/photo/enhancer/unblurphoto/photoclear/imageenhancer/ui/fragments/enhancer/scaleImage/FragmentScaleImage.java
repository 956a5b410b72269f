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

/**
 * Crop screen built on uCrop's GestureCropImageView, with a rotate mode and a scale mode that are
 * mutually exclusive.
 */
public final class FragmentScaleImage extends BaseFragment<ScaleImageFragmentBinding> {
    public static final int INITIAL_POSITION;
    /**
     * Null until setUpViews assigns it, which is why toggleMode checks it before every use.
     */
    public GestureCropImageView cropView;
    public final CropTransformListener cropListener;

    static {
        INITIAL_POSITION = 0;
    }

    public FragmentScaleImage() {
        super(R.layout.fragment_scale_image);
        this.cropListener = new CropTransformListener(this);
    }


    /**
     * Enables exactly one gesture on the crop view, shows the matching section (0 is VISIBLE, 8 is
     * GONE), and colours the active tab white and the other in the tips colour.
     */
    public final void toggleMode(boolean rotateMode) {
        if (rotateMode) {
            GestureCropImageView gestureCropImageView = this.cropView;
            if (gestureCropImageView != null) {
                gestureCropImageView.setRotateEnabled(true);
            }
            GestureCropImageView gestureCropImageView2 = this.cropView;
            if (gestureCropImageView2 != null) {
                gestureCropImageView2.setScaleEnabled(false);
            }
            ScaleImageFragmentBinding scaleImageFragmentBinding = this.binding;
            Intrinsics.checkNotNull(scaleImageFragmentBinding);
            scaleImageFragmentBinding.rotateWheelLayout.container.setVisibility(View.VISIBLE);
            scaleImageFragmentBinding = this.binding;
            Intrinsics.checkNotNull(scaleImageFragmentBinding);
            scaleImageFragmentBinding.scaleWheelLayout.container.setVisibility(View.GONE);
            scaleImageFragmentBinding = this.binding;
            Intrinsics.checkNotNull(scaleImageFragmentBinding);
            MaterialTextView materialTextView = scaleImageFragmentBinding.btnRotate;
            Intrinsics.checkNotNullExpressionValue(materialTextView, "btnRotate");
            styleTab(materialTextView, R.drawable.ic_rotate, R.color.white);
            scaleImageFragmentBinding = this.binding;
            Intrinsics.checkNotNull(scaleImageFragmentBinding);
            MaterialTextView materialTextView2 = scaleImageFragmentBinding.btnScale;
            Intrinsics.checkNotNullExpressionValue(materialTextView2, "btnScale");
            styleTab(materialTextView2, R.drawable.ic_scale, R.color.color_tips_screen_text);
            return;
        }
        GestureCropImageView gestureCropImageView3 = this.cropView;
        if (gestureCropImageView3 != null) {
            gestureCropImageView3.setScaleEnabled(true);
        }
        GestureCropImageView gestureCropImageView4 = this.cropView;
        if (gestureCropImageView4 != null) {
            gestureCropImageView4.setRotateEnabled(false);
        }
        ScaleImageFragmentBinding scaleImageFragmentBinding2 = this.binding;
        Intrinsics.checkNotNull(scaleImageFragmentBinding2);
        scaleImageFragmentBinding2.scaleWheelLayout.container.setVisibility(View.VISIBLE);
        ScaleImageFragmentBinding scaleImageFragmentBinding3 = this.binding;
        Intrinsics.checkNotNull(scaleImageFragmentBinding3);
        scaleImageFragmentBinding3.rotateWheelLayout.container.setVisibility(View.GONE);
        ScaleImageFragmentBinding scaleImageFragmentBinding4 = this.binding;
        Intrinsics.checkNotNull(scaleImageFragmentBinding4);
        MaterialTextView materialTextView3 = scaleImageFragmentBinding4.btnScale;
        Intrinsics.checkNotNullExpressionValue(materialTextView3, "btnScale");
        styleTab(materialTextView3, R.drawable.ic_scale, R.color.white);
        ScaleImageFragmentBinding scaleImageFragmentBinding5 = this.binding;
        Intrinsics.checkNotNull(scaleImageFragmentBinding5);
        MaterialTextView materialTextView4 = scaleImageFragmentBinding5.btnRotate;
        Intrinsics.checkNotNullExpressionValue(materialTextView4, "btnRotate");
        styleTab(materialTextView4, R.drawable.ic_rotate, R.color.color_tips_screen_text);
    }

    /**
     * Tints the text and the top compound drawable with the same colour. It stops early without a
     * context, and if the drawable resource is missing only the text colour changes.
     */
    public static void styleTab(MaterialTextView materialTextView, int drawableRes, int colorRes) {
        Context context = materialTextView.getContext();
        if (context == null) {
            return;
        }
        materialTextView.setTextColor(ContextCompat.getColor(context, colorRes));
        Context context2 = materialTextView.getContext();
        if (context2 == null) {
            return;
        }
        Drawable drawable = ContextCompat.getDrawable(context2, drawableRes);
        if (drawable != null) {
            Context context3 = materialTextView.getContext();
            if (context3 == null) {
                return;
            }
            drawable.setTintList(ColorStateList.valueOf(ContextCompat.getColor(context3, colorRes)));
            // The drawable goes in the top slot at its intrinsic size; the left, right and bottom
            // slots are cleared.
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
        // The crop view must be stored before the image load and toggleMode below, since both use
        // this.cropView.
        GestureCropImageView gestureCropImageView = scaleImageFragmentBinding.ucropView.getCropImageView();
        gestureCropImageView.setTransformImageListener(cropListener);
        cropView = gestureCropImageView;

        scaleImageFragmentBinding = this.binding;
        Intrinsics.checkNotNull(scaleImageFragmentBinding);
        scaleImageFragmentBinding.ucropView.getOverlayView();

        scaleImageFragmentBinding = this.binding;
        Intrinsics.checkNotNull(scaleImageFragmentBinding);
        HorizontalProgressWheelView horizontalProgressWheelView = scaleImageFragmentBinding.rotateWheelLayout.wheel;
        Intrinsics.checkNotNullExpressionValue(horizontalProgressWheelView, "rotateScrollWheel");
        ScrollListener rotateScrollListener = new ScrollListener(this, 0);
        // Each wheel gets its own ScrollListener: index 0 drives rotation and index 1 drives
        // scale.
        horizontalProgressWheelView.setScrollingListener(new WheelScrollingListener(this, rotateScrollListener));

        scaleImageFragmentBinding = this.binding;
        Intrinsics.checkNotNull(scaleImageFragmentBinding);
        HorizontalProgressWheelView horizontalProgressWheelView2 = scaleImageFragmentBinding.scaleWheelLayout.wheel;
        Intrinsics.checkNotNullExpressionValue(horizontalProgressWheelView2, "scaleScrollWheel");
        ScrollListener scaleScrollListener = new ScrollListener(this, 1);
        horizontalProgressWheelView2.setScrollingListener(new WheelScrollingListener(this, scaleScrollListener));

        // output file in the cache directory for the loaded image
        Context context = getContext();
        // With no context the parent is null, and File then treats the name as a plain relative
        // path. Every load writes to the same fixed name, overwriting the previous output.
        Uri uriFromFile = Uri.fromFile(new File(context != null ? context.getCacheDir() : null, "PhotoEnhancerImage.png"));
        try {
            Uri uri = getDiComponent().getEditorRepository().imageUri;
            // Without an imageUri nothing is loaded, but the modes and listeners below are still
            // set up.
            if (uri != null) {
                GestureCropImageView gestureCropImageView2 = this.cropView;
                if (gestureCropImageView2 != null) {
                    // Decoding runs off the main thread and reports back through the crop
                    // listener. Failures during decoding are not caught by this try; only
                    // exceptions thrown while starting the load are.
                    gestureCropImageView2.setImageUri(uri, uriFromFile);
                }
            }
        } catch (Exception e) {
            Log.w("setImageData", "Error: " + e.getMessage());
        }

        // Starts in rotate mode. It has to run after cropView is assigned, or the gesture flags
        // would not reach the view.
        toggleMode(true);

        scaleImageFragmentBinding = this.binding;
        Intrinsics.checkNotNull(scaleImageFragmentBinding);
        MaterialTextView materialTextView2 = scaleImageFragmentBinding.btnRotate;
        Intrinsics.checkNotNullExpressionValue(materialTextView2, "btnRotate");
        // Click index 0 is the rotate tab, 1 the scale tab, 2 the toolbar check and 3 close.
        materialTextView2.setOnClickListener(new DebouncedClickListener(500L, new ScaleClickListener(this, 0)));
        MaterialTextView materialTextView3 = scaleImageFragmentBinding.btnScale;
        Intrinsics.checkNotNullExpressionValue(materialTextView3, "btnScale");
        materialTextView3.setOnClickListener(new DebouncedClickListener(500L, new ScaleClickListener(this, 1)));

        ToolbarBinding toolbarBinding2 = scaleImageFragmentBinding.toolbar;
        ShapeableImageView shapeableImageView2 = toolbarBinding2.sivGeneral;
        Intrinsics.checkNotNullExpressionValue(shapeableImageView2, "sivGeneral");
        shapeableImageView2.setOnClickListener(new DebouncedClickListener(500L, new ScaleClickListener(this, 2)));

        ShapeableImageView shapeableImageView3 = toolbarBinding2.close;
        Intrinsics.checkNotNullExpressionValue(shapeableImageView3, "close");
        shapeableImageView3.setOnClickListener(new DebouncedClickListener(500L, new ScaleClickListener(this, 3)));


    }
    @Override
    public final void onViewReady() {
    }

}
