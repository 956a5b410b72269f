// Stand-in for CameraX's androidx.camera.lifecycle.ProcessCameraProvider (CameraX is not served). The device has a
// back and a front lens; binding opens one for a lifecycle, and the lifecycle's end closes it again.
package androidx.camera.lifecycle;

import android.content.Context;

import androidx.camera.core.Camera;
import androidx.camera.core.CameraControl;
import androidx.camera.core.CameraInfo;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.TorchState;
import androidx.camera.core.UseCase;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

public final class ProcessCameraProvider {
    private static final ProcessCameraProvider INSTANCE = new ProcessCameraProvider();

    private final List<UseCase> bound = new ArrayList<>();

    private ProcessCameraProvider() {
    }

    public static ListenableFuture<ProcessCameraProvider> getInstance(Context context) {
        // Already complete, so listeners run as soon as they are added; CameraX's future completes
        // after camera initialization.
        return new Done<>(INSTANCE);
    }

    public Camera bindToLifecycle(LifecycleOwner owner, CameraSelector selector, UseCase... useCases) {
        // No checks here; CameraX throws when no camera matches the selector or the lifecycle is
        // destroyed, and runs use cases only while it is started.
        DeviceCamera camera = new DeviceCamera(selector.getLensFacing());
        List<UseCase> cases = Arrays.asList(useCases);
        for (UseCase useCase : cases) {
            useCase.attach(camera);
        }
        bound.addAll(cases);
        owner.getLifecycle().addObserver(new DefaultLifecycleObserver() {
            @Override
            public void onDestroy(LifecycleOwner source) {
                for (UseCase useCase : cases) {
                    useCase.attach(null);
                }
                bound.removeAll(cases);
            }
        });
        return camera;
    }

    public void unbindAll() {
        for (UseCase useCase : bound) {
            useCase.attach(null);
        }
        bound.clear();
    }

    private static final class DeviceCamera implements Camera, CameraControl, CameraInfo {
        private final int lensFacing;
        private final MutableLiveData<Integer> torch = new MutableLiveData<>(TorchState.OFF);

        DeviceCamera(int lensFacing) {
            this.lensFacing = lensFacing;
        }

        @Override
        public CameraControl getCameraControl() {
            return this;
        }

        @Override
        public CameraInfo getCameraInfo() {
            return this;
        }

        @Override
        public ListenableFuture<Void> enableTorch(boolean on) {
            // Takes effect at once; in CameraX the torch state and future settle asynchronously.
            torch.setValue(on ? TorchState.ON : TorchState.OFF);
            return new Done<>(null);
        }

        @Override
        public int getLensFacing() {
            return lensFacing;
        }

        @Override
        public LiveData<Integer> getTorchState() {
            return torch;
        }
    }

    /** A future that is complete from the start. */
    private static final class Done<V> implements ListenableFuture<V> {
        private final V value;

        Done(V value) {
            this.value = value;
        }

        @Override
        public void addListener(Runnable listener, Executor executor) {
            executor.execute(listener);
        }

        @Override
        public boolean cancel(boolean mayInterruptIfRunning) {
            return false;
        }

        @Override
        public boolean isCancelled() {
            return false;
        }

        @Override
        public boolean isDone() {
            return true;
        }

        @Override
        public V get() {
            return value;
        }

        @Override
        public V get(long timeout, TimeUnit unit) {
            return value;
        }
    }
}
