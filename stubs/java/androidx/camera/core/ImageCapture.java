// Stand-in for CameraX's androidx.camera.core.ImageCapture (CameraX is not served). The camera device is the
// picture the run provides (setPictureForTest): takePicture writes it as a JPEG into the requested file.
package androidx.camera.core;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.Executor;

public final class ImageCapture extends UseCase {
    /** What the camera sees; null when the run provides no picture. */
    static volatile File picture;

    /** The run hands the camera the picture it sees (a test's own call, like a device's sensor). */
    public static void setPictureForTest(File file) {
        picture = file;
    }

    private ImageCapture() {
    }

    public void takePicture(OutputFileOptions options, Executor executor, OnImageSavedCallback callback) {
        Camera camera = boundCamera;
        File source = picture;
        new Thread(() -> {
            if (camera == null) {
                executor.execute(() -> callback.onError(new ImageCaptureException("Not bound to a valid Camera", null)));
                return;
            }
            Bitmap bitmap = null;
            if (source != null) {
                try (InputStream in = new FileInputStream(source)) {
                    bitmap = BitmapFactory.decodeStream(in);
                } catch (IOException e) {
                    bitmap = null;
                }
            }
            if (bitmap == null) {
                executor.execute(() -> callback.onError(new ImageCaptureException("The camera gave no picture", null)));
                return;
            }
            // CameraX saves the captured image itself; here the decoded picture is re-encoded as
            // JPEG at quality 95.
            try (OutputStream out = new FileOutputStream(options.file)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
            } catch (IOException e) {
                executor.execute(() -> callback.onError(new ImageCaptureException("Cannot save the picture", e)));
                return;
            }
            OutputFileResults results = new OutputFileResults();
            executor.execute(() -> callback.onImageSaved(results));
        }, "ImageCapture").start();
    }

    public interface OnImageSavedCallback {
        void onImageSaved(OutputFileResults outputFileResults);

        void onError(ImageCaptureException exception);
    }

    public static final class OutputFileOptions {
        final File file;

        OutputFileOptions(File file) {
            this.file = file;
        }

        public static final class Builder {
            private final File file;

            public Builder(File file) {
                this.file = file;
            }

            public OutputFileOptions build() {
                return new OutputFileOptions(file);
            }
        }
    }

    /**
     * Empty here; CameraX's OutputFileResults also gives getSavedUri().
     */
    public static final class OutputFileResults {
        OutputFileResults() {
        }
    }

    /**
     * Takes no settings; CameraX's builder also sets capture mode, target rotation and more.
     */
    public static final class Builder {
        public ImageCapture build() {
            return new ImageCapture();
        }
    }
}
