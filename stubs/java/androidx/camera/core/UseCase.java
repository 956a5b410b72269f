// Stand-in for CameraX's androidx.camera.core.UseCase (CameraX is not served): what a camera is bound with.
package androidx.camera.core;

/**
 * CameraX's UseCase has no public attach; use cases are bound through the camera provider.
 */
public abstract class UseCase {
    /** The camera this use case is bound to, or null. */
    Camera boundCamera;

    /** Binds to [camera] (null unbinds); called by the stand-in camera provider. */
    public void attach(Camera camera) {
        boundCamera = camera;
    }
}
