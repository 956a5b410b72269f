// Stand-in for CameraX's androidx.camera.core.CameraSelector (CameraX is not served): picks the back or front lens.
package androidx.camera.core;

/**
 * Only the two default selectors exist; CameraX also builds selectors with CameraSelector.Builder.
 */
public final class CameraSelector {
    public static final int LENS_FACING_FRONT = 0;
    public static final int LENS_FACING_BACK = 1;

    public static final CameraSelector DEFAULT_BACK_CAMERA = new CameraSelector(LENS_FACING_BACK);
    public static final CameraSelector DEFAULT_FRONT_CAMERA = new CameraSelector(LENS_FACING_FRONT);

    private final int lensFacing;

    private CameraSelector(int lensFacing) {
        this.lensFacing = lensFacing;
    }

    /** The lens this selector asks for (stand-in access for the camera provider). */
    public int getLensFacing() {
        return lensFacing;
    }
}
