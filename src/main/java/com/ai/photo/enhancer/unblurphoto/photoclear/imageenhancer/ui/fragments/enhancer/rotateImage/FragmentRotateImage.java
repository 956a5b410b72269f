package com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.ui.fragments.enhancer.rotateImage;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.camera.extensions.internal.sessionprocessor.d_2;
import androidx.fragment.app.FragmentActivity;

import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.R;
import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.ui.fragments.base.BaseFragment;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import rotate.RotateClickListener;
import rotate.RotateOptionListener;

import unnamed.DebouncedClickListener;
import unnamed.FragmentRotateImageBinding;
import unnamed.ImageViewUtils;
import unnamed.ToolbarBinding;

/**
 * Rotate and flip screen. Every button transforms the bitmap currently shown in the preview, so
 * repeated presses build on each other.
 */
public final class FragmentRotateImage extends BaseFragment<FragmentRotateImageBinding> {
    public static final int ROTATE_FLAG;

    static {
        ROTATE_FLAG = 0;
    }

    public FragmentRotateImage() {
        super(R.layout.fragment_rotate_image);
    }

    @Override
    public final void onBackPress() {
        navigateToId(R.id.fragmentRotateImage);
    }

    @Override
    public final void setUpViews() {
        FragmentRotateImageBinding rotateImageFragmentBinding = this.binding;
        Intrinsics.checkNotNull(rotateImageFragmentBinding);
        ToolbarBinding toolbarBinding = rotateImageFragmentBinding.toolbar;
        MaterialTextView materialTextView = toolbarBinding.title;
        materialTextView.setText(getStringSafe(R.string.rotate_image));

        ShapeableImageView shapeableImageView = toolbarBinding.sivGeneral;
        shapeableImageView.setImageResource(R.drawable.ic_check);
        Intrinsics.checkNotNullExpressionValue(shapeableImageView, "sivGeneral");
        // The check icon shows as the toolbar's confirm action.
        shapeableImageView.setVisibility(View.VISIBLE);

        rotateImageFragmentBinding = this.binding;
        Intrinsics.checkNotNull(rotateImageFragmentBinding);
        ShapeableImageView shapeableImageView2 = rotateImageFragmentBinding.strokeIvPreview;
        Intrinsics.checkNotNullExpressionValue(shapeableImageView2, "strokeIvPreview");
        // The preview starts from the shared edit state's preview image, so edits begin from the
        // current image.
        ImageViewUtils.loadImage(shapeableImageView2, getDiComponent().getEditorRepository().bitmap);

        rotateImageFragmentBinding = this.binding;
        Intrinsics.checkNotNull(rotateImageFragmentBinding);
        ToolbarBinding toolbarBinding2 = rotateImageFragmentBinding.toolbar;
        ShapeableImageView shapeableImageView3 = toolbarBinding2.sivGeneral;
        Intrinsics.checkNotNullExpressionValue(shapeableImageView3, "sivGeneral");
        shapeableImageView3.setOnClickListener(new DebouncedClickListener(500L, new RotateClickListener(this, 0)));
        // Listener index selects the action: 0 flips vertically, 1 rotates right, 2 rotates left
        // and 3 flips horizontally.
        RotateOptionListener firstOptionListener = new RotateOptionListener(this, 0);
        rotateImageFragmentBinding.btnFlipVertical.setOnClickListener(firstOptionListener);
        RotateOptionListener secondOptionListener = new RotateOptionListener(this, 1);
        rotateImageFragmentBinding.btnRotateRight.setOnClickListener(secondOptionListener);
        RotateOptionListener thirdOptionListener = new RotateOptionListener(this, 2);
        rotateImageFragmentBinding.btnRotateLeft.setOnClickListener(thirdOptionListener);
        RotateOptionListener fourthOptionListener = new RotateOptionListener(this, 3);
        rotateImageFragmentBinding.btnFlipHorizontal.setOnClickListener(fourthOptionListener);
        ShapeableImageView shapeableImageView4 = toolbarBinding2.close;
        Intrinsics.checkNotNullExpressionValue(shapeableImageView4, "close");
        shapeableImageView4.setOnClickListener(new DebouncedClickListener(500L, new RotateClickListener(this, 1)));
    }

    /**
     * Builds a Matrix through transform and replaces the preview with a transformed copy. It
     * returns without change when there is no drawable, the drawable is not a BitmapDrawable, or
     * the bitmap is null or has zero width or height.
     */
    public final void rotateBitmap(Function1<Matrix, ?> transform) {
        try {
            FragmentRotateImageBinding rotateImageFragmentBinding = this.binding;
            Intrinsics.checkNotNull(rotateImageFragmentBinding);
            Drawable drawable = rotateImageFragmentBinding.strokeIvPreview.getDrawable();
            if (drawable == null) {
                return;
            }
            BitmapDrawable bitmapDrawable = drawable instanceof BitmapDrawable ? (BitmapDrawable) drawable : null;
            if (bitmapDrawable != null) {
                Bitmap bitmap = bitmapDrawable.getBitmap();
                if (bitmap != null) {
                    // Bitmap.createBitmap throws IllegalArgumentException for a zero width or
                    // height, so empty bitmaps are skipped.
                    if (bitmap.getWidth() > 0 && bitmap.getHeight() > 0) {
                        Matrix matrix = new Matrix();
                        transform.invoke(matrix);
                        // The output size follows the transformed bounds, so rotating 400x300 by
                        // 90 degrees gives 300x400. filter true smooths pixels when the angle is
                        // not a multiple of 90.
                        Bitmap bitmapCreateBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
                        Intrinsics.checkNotNullExpressionValue(bitmapCreateBitmap, "createBitmap(...)");
                        FragmentRotateImageBinding rotateImageFragmentBinding2 = this.binding;
                        Intrinsics.checkNotNull(rotateImageFragmentBinding2);
                        rotateImageFragmentBinding2.strokeIvPreview.setImageBitmap(bitmapCreateBitmap);
                    }
                    return;
                }
                return;
            }
            return;
        } catch (OutOfMemoryError unused) {
            FragmentActivity activity = getActivity();
            if (activity != null) {
                d_2.m(activity);
            }
        }
    }

    @Override
    public final void onViewReady() {
    }
}
