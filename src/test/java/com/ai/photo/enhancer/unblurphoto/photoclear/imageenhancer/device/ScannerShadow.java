/*
 * Replaces MediaScannerConnection.scanFile for tests that register this shadow. Each requested
 * path is appended to the shared static list. If a callback is given, a separate thread then
 * reports every path back with the uri MediaStoreStandIn.uriOf gives for it.
 */
package com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.device;

import android.content.Context;
import android.media.MediaScannerConnection;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Test helper: the device's media scanner, which under Robolectric never answers. It records each
 * path and then answers it on a binder-like thread, as the scanner does once it is done: with the
 * media store's uri of the image, or none for a file the media store does not list.
 */
@Implements(MediaScannerConnection.class)
public class ScannerShadow {
    /** The paths the app asked the scanner to scan. */
    public static final java.util.List<String> scanned = new java.util.ArrayList<>();

    @Implementation
    protected static void scanFile(Context context, String[] paths, String[] mimeTypes,
            MediaScannerConnection.OnScanCompletedListener callback) {
        // A null path array records nothing and never reaches the callback.
        if (paths == null) {
            return;
        }
        for (String path : paths) {
            System.out.println("media scanner told: " + path);
            scanned.add(path);
        }
        if (callback != null) {
            // The thread starts only after every path is recorded, so a listener never runs before
            // scanned holds its path; listeners are called off the main thread.
            new Thread(() -> {
                for (String path : paths) {
                    callback.onScanCompleted(path, MediaStoreStandIn.uriOf(path));
                }
            }, "media-scanner").start();
        }
    }
}
