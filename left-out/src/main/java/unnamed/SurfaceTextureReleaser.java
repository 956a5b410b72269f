/*
 * Cleans up one texture-backed surface once its result arrives. It detaches the frame listener,
 * releases the texture and then the surface, lowers the manager's active count and lets the
 * manager check whether it is still used.
 */
package unnamed;

import android.graphics.SurfaceTexture;
import android.view.Surface;

public final class SurfaceTextureReleaser implements ValueConsumer {
    public final SurfaceTextureManager owner;

    public final SurfaceTexture surfaceTexture;

    public final Surface surface;

    public SurfaceTextureReleaser(SurfaceTextureManager owner, SurfaceTexture surfaceTexture, Surface surface) {
        this.owner = owner;
        this.surfaceTexture = surfaceTexture;
        this.surface = surface;
    }

    @Override
    public final void accept(Object obj) {
        // The cast requires a SurfaceResult even though its contents are not read.
        SurfaceResult surfaceResult = (SurfaceResult) obj;
        this.surfaceTexture.setOnFrameAvailableListener(null);
        this.surfaceTexture.release();
        this.surface.release();
        SurfaceTextureManager manager = this.owner;
        // The count must drop before releaseIfUnused runs so that the check sees this surface as
        // gone.
        manager.activeCount--;
        manager.releaseIfUnused();
    }
}
