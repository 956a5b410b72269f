package com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.ui.fragments.camera;

import camera.CameraUseCase;
import camera.LensSelector;

import databinding.FragmentCameraBinding;

import android.content.Context;
import android.view.View;

import androidx.camera.core.impl.y0_2;
import androidx.core.view.k1_2;

import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.R;
import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.ui.fragments.base.BaseFragment;
import com.bumptech.glide.d_2;
import com.google.android.material.imageview.ShapeableImageView;

import futures.FutureFunction;
import futures.FutureUtils;
import futures.TransformedFuture;

import concurrent.FutureValue;

import java.io.File;
import java.util.List;

import cameraui.CameraClickAction;
import cameraui.CameraClickListener;

import cameraprovider.CameraProviderHolder;
import cameraprovider.CameraSession;

import compat.ContextCompatHelper;

import tasks.RemoteConfigFetchListener;
import tasks.CameraBindTask;

import executors.AppExecutor;

import concurrency.ExecutorProvider;

import listeners.FragmentClickListener;

import views.ViewClickHelper;

/**
 * Camera screen showing capture controls, then retry and confirm buttons over the preview image.
 */
public final class FragmentCamera extends BaseFragment<FragmentCameraBinding> {
    public CameraSession cameraHolder;
    public CameraUseCase imageCaptureUseCase;
    public File outputFile;

    public FragmentCamera() {
        super(R.layout.fragment_camera);
    }

    @Override
    public final void initViews2() {
        FragmentCameraBinding binding = (FragmentCameraBinding) this.binding;
        ShapeableImageView close = binding.close;
        ViewClickHelper.setClickAction(close, new CameraClickAction(this, 0));
        ShapeableImageView iVRetry = binding.iVRetry;
        ViewClickHelper.setClickAction(iVRetry, new CameraClickAction(this, 1));
        ShapeableImageView iVTick = binding.iVTick;
        ViewClickHelper.setClickAction(iVTick, new CameraClickAction(this, 2));
        binding.controlButton.setOnClickListener(new CameraClickListener(0, this, binding));
        ShapeableImageView captureIV = binding.captureIV;
        ViewClickHelper.setClickAction(captureIV, new CameraClickAction(this, 3));
        binding.secondaryControlButton.setOnClickListener(new FragmentClickListener(this, 2));
    }

    public final void bindCamera(LensSelector lensSelector) {
        // Returns without binding when the fragment is not added.
        if (!isAdded()) {
            return;
        }
        Context context = getAppContext();
        CameraProviderHolder holder = CameraProviderHolder.INSTANCE;
        FutureValue providerFuture;
        // Reuse the pending provider future, or start it once under the holder's lock.
        synchronized (holder.lock) {
            providerFuture = holder.providerFuture;
            if (providerFuture == null) {
                androidx.camera.core.a_2 cameraX = new androidx.camera.core.a_2(context);
                providerFuture = d_2.o(new RemoteConfigFetchListener(5, holder, cameraX));
                holder.providerFuture = providerFuture;
            }
        }
        com.google.firebase.crashlytics.internal.common.e_2 providerMapper = new com.google.firebase.crashlytics.internal.common.e_2(context,
                11);
        AppExecutor executor = ExecutorProvider.getExecutor();
        // The transform runs on the shared executor. The listener runs on the main executor, so
        // its work happens on the main thread.
        TransformedFuture g5 = FutureUtils.transform(providerFuture, new FutureFunction(providerMapper), executor);
        g5.addListener(new CameraBindTask(g5, this, lensSelector, 15), ContextCompatHelper.getMainExecutor(getAppContext()));
    }

    public final void setControlsVisible(boolean z5) {
        // 0 is View.VISIBLE and 8 is View.GONE.
        int i5 = z5 ? 0 : 8;
        FragmentCameraBinding binding = (FragmentCameraBinding) this.binding;
        for (View view : (List<View>) k1_2.N(new View[]{binding.controlsContainer, binding.captureIV, binding.controlButton, binding.secondaryControlButton})) {
            view.setVisibility(i5);
        }
    }

    public final void setRetryViewsVisible(boolean z5) {
        int i5 = z5 ? 0 : 8;
        FragmentCameraBinding binding = (FragmentCameraBinding) this.binding;
        // The preview image is shown and hidden together with the retry and confirm buttons.
        for (ShapeableImageView view : (List<ShapeableImageView>) k1_2.N(new ShapeableImageView[]{binding.iVRetry, binding.iVTick, binding.previewImage})) {
            view.setVisibility(i5);
        }
    }

    @Override
    public final void initViews() {
        navigateToId(R.id.fragmentCamera);
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Session references are cleared so a recreated view binds again instead of reusing stale
        // objects.
        CameraSession session = this.cameraHolder;
        if (session != null) {
            y0_2 controller = session.camera.controller;
            if (controller != null) {
                controller.j(false);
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
            bindCamera(LensSelector.DEFAULT);
        } else {
            synchronized (this) {
                getMainActivity().runOnUiThread(new androidx.activity.d_2(this, 29));
            }
        }
    }
}
