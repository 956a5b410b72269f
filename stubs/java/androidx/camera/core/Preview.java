// Stand-in for CameraX's androidx.camera.core.Preview (CameraX is not served): once bound, it hands what the
// camera sees (the picture the run provides, see ImageCapture.setPictureForTest) to its surface provider.
package androidx.camera.core;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public final class Preview extends UseCase {
    /** Receives the frames of the camera. */
    public interface SurfaceProvider {
        void onSurfaceRequested(SurfaceRequest request);
    }

    private SurfaceProvider surfaceProvider;

    private Preview() {
    }

    public void setSurfaceProvider(SurfaceProvider provider) {
        surfaceProvider = provider;
        deliver();
    }

    @Override
    public void attach(Camera camera) {
        super.attach(camera);
        deliver();
    }

    private void deliver() {
        if (surfaceProvider == null || boundCamera == null) {
            return;
        }
        File picture = ImageCapture.picture;
        Bitmap frame = null;
        if (picture != null) {
            try (InputStream in = new FileInputStream(picture)) {
                frame = BitmapFactory.decodeStream(in);
            } catch (IOException e) {
                frame = null;
            }
        }
        // One still frame per call, handed over synchronously; CameraX instead asks the provider
        // for a Surface through SurfaceRequest.provideSurface and streams frames into it.
        surfaceProvider.onSurfaceRequested(new SurfaceRequest(frame));
    }

    public static final class Builder {
        public Preview build() {
            return new Preview();
        }
    }
}
