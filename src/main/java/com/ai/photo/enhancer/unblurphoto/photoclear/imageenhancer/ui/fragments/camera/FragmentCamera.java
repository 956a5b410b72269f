package com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.ui.fragments.camera;

import android.content.Context;
import android.view.View;

import androidx.camera.core.Camera;
import androidx.camera.core.CameraControl;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageCapture;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.core.content.ContextCompat;

import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.R;
import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.ui.fragments.base.BaseFragment;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.common.util.concurrent.ListenableFuture;

import java.io.File;
import java.util.List;

import cameraui.CameraClickAction;
import cameraui.CameraClickListener;

import kotlin.collections.CollectionsKt;

import tasks.CameraBindTask;

import listeners.FragmentClickListener;

import unnamed.DebouncedClickListener;
import unnamed.FragmentCameraBinding;

/**
 * Camera screen showing capture controls, then retry and confirm buttons over the preview image.
 */
public final class FragmentCamera extends BaseFragment<FragmentCameraBinding> {
    public Camera cameraHolder;
    public ImageCapture imageCaptureUseCase;
    public File outputFile;

    public FragmentCamera() {
        super(R.layout.fragment_camera);
    }

    @Override
    public final void setUpViews() {
        FragmentCameraBinding binding = (FragmentCameraBinding) this.binding;
        ShapeableImageView close = binding.close;
        close.setOnClickListener(new DebouncedClickListener(500L, new CameraClickAction(this, 0)));
        ShapeableImageView iVRetry = binding.iVRetry;
        iVRetry.setOnClickListener(new DebouncedClickListener(500L, new CameraClickAction(this, 1)));
        ShapeableImageView iVTick = binding.iVTick;
        iVTick.setOnClickListener(new DebouncedClickListener(500L, new CameraClickAction(this, 2)));
        binding.controlButton.setOnClickListener(new CameraClickListener(0, this, binding));
        ShapeableImageView captureIV = binding.captureIV;
        captureIV.setOnClickListener(new DebouncedClickListener(500L, new CameraClickAction(this, 3)));
        binding.secondaryControlButton.setOnClickListener(new FragmentClickListener(this, 2));
    }

    public final void bindCamera(CameraSelector lensSelector) {
        // Returns without binding when the fragment is not added.
        if (!isAdded()) {
            return;
        }
        Context context = getAppContext();
        ListenableFuture<ProcessCameraProvider> cameraProviderFuture = ProcessCameraProvider.getInstance(context);
        // The listener runs on the main executor, so its work happens on the main thread.
        cameraProviderFuture.addListener(new CameraBindTask(cameraProviderFuture, this, lensSelector, 15), ContextCompat.getMainExecutor(getAppContext()));
    }

    public final void setControlsVisible(boolean visible) {
        int visibility = visible ? View.VISIBLE : View.GONE;
        FragmentCameraBinding binding = (FragmentCameraBinding) this.binding;
        for (View view : (List<View>) CollectionsKt.listOf(new View[]{binding.controlsContainer, binding.captureIV, binding.controlButton, binding.secondaryControlButton})) {
            view.setVisibility(visibility);
        }
    }

    public final void setRetryViewsVisible(boolean visible) {
        int visibility = visible ? View.VISIBLE : View.GONE;
        FragmentCameraBinding binding = (FragmentCameraBinding) this.binding;
        // The preview image is shown and hidden together with the retry and confirm buttons.
        for (ShapeableImageView view : (List<ShapeableImageView>) CollectionsKt.listOf(new ShapeableImageView[]{binding.iVRetry, binding.iVTick, binding.previewImage})) {
            view.setVisibility(visibility);
        }
    }

    @Override
    public final void onBackPress() {
        navigateToId(R.id.fragmentCamera);
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Session references are cleared so a recreated view binds again instead of reusing stale
        // objects.
        Camera session = this.cameraHolder;
        if (session != null) {
            CameraControl controller = session.getCameraControl();
            if (controller != null) {
                controller.enableTorch(false);
            }
        }
        this.cameraHolder = null;
        this.imageCaptureUseCase = null;
    }

    @Override
    public final void onViewReady() {
        // Without the permissions, a runnable is posted to the UI thread instead of binding the
        // camera.
        if (hasMediaPermissions()) {
            bindCamera(CameraSelector.DEFAULT_BACK_CAMERA);
        } else {
            synchronized (this) {
                getMainActivity().runOnUiThread(new androidx.activity.d_2(this, 29));
            }
        }
    }
}
