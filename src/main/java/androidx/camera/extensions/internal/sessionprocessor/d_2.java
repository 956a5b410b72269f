package androidx.camera.extensions.internal.sessionprocessor;

import android.view.View;

/** The app's view helpers (the shrinker put them in this package; nothing of CameraX): y hides a view. */
public final class d_2 {
    private d_2() {
    }

    public static void y(View view) {
        view.setVisibility(View.GONE);
    }
}
