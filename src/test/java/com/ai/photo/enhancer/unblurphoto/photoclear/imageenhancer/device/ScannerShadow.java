package com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.device;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.Uri;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Test helper: the device's media scanner, which under Robolectric never answers. It reports each
 * path as scanned, as the scanner does once it is done.
 */
@Implements(MediaScannerConnection.class)
public class ScannerShadow {
    /** The paths the app asked the scanner to scan. */
    public static final java.util.List<String> scanned = new java.util.ArrayList<>();

    @Implementation
    protected static void scanFile(Context context, String[] paths, String[] mimeTypes,
            MediaScannerConnection.OnScanCompletedListener callback) {
        if (paths == null) {
            return;
        }
        for (String path : paths) {
            System.out.println("media scanner told: " + path);
            scanned.add(path);
            if (callback != null) callback.onScanCompleted(path, Uri.fromFile(new java.io.File(path)));
        }
    }
}
