package com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.ui.fragments.features.rotateImage;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.R;
import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.core.base.BaseFragment;
import com.google.android.material.imageview.ShapeableImageView;

import androidx.camera.extensions.internal.sessionprocessor.d_2;

import kotlin.jvm.functions.Function1;

import unnamed.DebouncedClickListener;
import unnamed.FragmentRotateImageBinding;
import unnamed.ImageViewUtils;
import unnamed.RotateClickAction;
import unnamed.RotateOptionClickListener;
import unnamed.ToolbarBinding;

/**
 * Screen for rotating and flipping the preview. Each transform is applied to the bitmap the
 * preview currently shows, so repeated taps build on each other.
 */
public final class FragmentRotateImage extends BaseFragment<FragmentRotateImageBinding> {

	public FragmentRotateImage() {
		super(R.layout.fragment_rotate_image);
	}

	@Override
	public final void onViewReady() {

	}

	@Override
	public final void onFirstViewCreated() {
		ToolbarBinding toolbar = this.binding.toolbar;
		toolbar.title.setText(getStringSafe(R.string.rotate_image));
		ShapeableImageView actionIcon = toolbar.sivGeneral;
		actionIcon.setImageResource(R.drawable.ic_check);
		actionIcon.setVisibility(View.VISIBLE);
		ShapeableImageView previewImage = this.binding.strokeIvPreview;
		// Only this first load reads the shared image state. Later transforms change the view's
		// bitmap only.
		ImageViewUtils.loadImage(previewImage, getDiComponent().getEditorRepository().bitmap);
		FragmentRotateImageBinding fragmentRotateImageBinding = this.binding;
		ToolbarBinding toolbarBinding = fragmentRotateImageBinding.toolbar;
		// Confirm and back are debounced by 500 ms, so a double tap fires once.
		toolbarBinding.sivGeneral.setOnClickListener(new DebouncedClickListener(500L, new RotateClickAction(this, 0)));
		// Indices 0 to 3 are wired to rotate left, rotate right, flip horizontal and flip
		// vertical.
		fragmentRotateImageBinding.btnRotateLeft.setOnClickListener(new RotateOptionClickListener(this, 0));
		fragmentRotateImageBinding.btnRotateRight.setOnClickListener(new RotateOptionClickListener(this, 1));
		fragmentRotateImageBinding.btnFlipHorizontal.setOnClickListener(new RotateOptionClickListener(this, 2));
		fragmentRotateImageBinding.btnFlipVertical.setOnClickListener(new RotateOptionClickListener(this, 3));
		toolbarBinding.close.setOnClickListener(new DebouncedClickListener(500L, new RotateClickAction(this, 1)));
	}

	@Override
	public final void onBackPress() {
		navigateToId(R.id.fragmentRotateImage);
	}

	/**
	 * The callback fills a fresh identity matrix with the transform. Does nothing when there is no
	 * drawable, it is not a BitmapDrawable, or either side is 0, which createBitmap rejects.
	 */
	public final void rotateBitmap(Function1<Matrix, ?> transformationFactory) {
		Bitmap bitmap;
		try {
			Drawable drawable = this.binding.strokeIvPreview.getDrawable();
			if (drawable != null) {
				if (!(drawable instanceof BitmapDrawable)) {
					drawable = null;
				}
				// Non-bitmap drawables were set to null above, so this cast yields null instead of
				// throwing.
				BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
				if (bitmapDrawable != null && (bitmap = bitmapDrawable.getBitmap()) != null && bitmap.getWidth() > 0 && bitmap.getHeight() > 0) {
					Matrix matrix = new Matrix();
					transformationFactory.invoke(matrix);
					// Output size follows the matrix: a 90-degree turn makes a 400x300 bitmap
					// 300x400.
					Bitmap rotatedBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
					this.binding.strokeIvPreview.setImageBitmap(rotatedBitmap);
				}
			}
		} catch (OutOfMemoryError e) {
			// On OutOfMemoryError the preview keeps its old bitmap. The activity is told only
			// while the fragment is attached.
			FragmentActivity activity = getActivity();
			if (activity != null) {
				d_2.m(activity);
			}
		}
	}
}
