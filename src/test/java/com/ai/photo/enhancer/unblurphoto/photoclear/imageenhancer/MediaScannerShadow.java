package com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer;

import android.content.Context;
import android.media.MediaScannerConnection;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaScannerConnection;

/**
 * The device's media scanner for the runs: it records the scanned paths as Robolectric's does and
 * then answers each on a binder-like thread, with no content uri (the files of a run are not in the
 * media store), as the device does for a file outside its media volumes.
 */
@Implements(MediaScannerConnection.class)
public class MediaScannerShadow extends ShadowMediaScannerConnection {
    @Implementation
    protected static void scanFile(Context context, String[] paths, String[] mimeTypes,
            MediaScannerConnection.OnScanCompletedListener callback) {
        ShadowMediaScannerConnection.scanFile(context, paths, mimeTypes, callback);
        if (callback != null && paths != null) {
            new Thread(() -> {
                for (String path : paths) {
                    callback.onScanCompleted(path, null);
                }
            }, "media-scanner").start();
        }
    }
}
