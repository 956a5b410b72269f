// Stand-in for CameraX's androidx.camera.core.SurfaceRequest (CameraX is not served): carries the frame the
// camera sees (the stand-in has one still frame, or none).
package androidx.camera.core;

import android.graphics.Bitmap;

public final class SurfaceRequest {
    private final Bitmap frame;

    SurfaceRequest(Bitmap frame) {
        this.frame = frame;
    }

    /**
     * getFrame is this stub's own; CameraX's SurfaceRequest carries no frame and is answered by
     * provideSurface.
     */
    public Bitmap getFrame() {
        return frame;
    }
}
