/*
 * Fragment helpers for posting delayed work on the main thread, reading string resources when the
 * context may be gone, and showing a toast through the hosting activity.
 */
package com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.core.base;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.fragment.app.Fragment;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import unnamed.ActionRunnable;
import unnamed.NoArgAction;
import unnamed.GuardedUiRunnable;

public class FragmentGeneral extends Fragment {
    /**
     * Posts to the main looper after j milliseconds, with the action wrapped together with the
     * fragment.
     */
    public static void postDelayedFragmentRun(final Fragment fragment, long j, final NoArgAction noArgAction) {
        fragment.getClass();

        new Handler(Looper.getMainLooper()).postDelayed(new GuardedUiRunnable(3, fragment, noArgAction), j);
    }

    /**
     * Same main-looper delay, but nothing ties the action to a fragment.
     */
    public static void postDelayedRun(long j, NoArgAction noArgAction) {
        new Handler(Looper.getMainLooper()).postDelayed(new ActionRunnable(2, noArgAction), j);
    }

    /**
     * Returns an empty string without a context; a missing resource id still throws from
     * getString.
     */
    public final String getStringSafe(int i) {
        String string;
        Resources resources;
        Context context = getContext();
        return (context == null || (resources = context.getResources()) == null || (string = resources.getString(i)) == null) ? "" : string;
    }

    /**
     * Does nothing without a live activity. Failures while posting are logged to Crashlytics and
     * Logcat, and the inner catch still writes to Logcat if Crashlytics itself throws.
     */
    public final void showToast(final String msg) {
        msg.getClass();
        final Activity activity = getActivity();
        if (activity != null) {
            try {
                if (activity.isFinishing() || activity.isDestroyed()) {
                    return;
                }
                activity.runOnUiThread(new GuardedUiRunnable(2, activity, msg));
            } catch (Exception e) {

                String tag = "showToast : " + activity.getClass().getSimpleName();
                try {
                    FirebaseCrashlytics.getInstance().log(tag);
                    FirebaseCrashlytics.getInstance().recordException(e);

                    Log.e(tag, "recordException: " + e.getMessage());

                } catch (Exception ignored) {
                    Log.e(tag, "recordException: " + e.getMessage());
                }

            }
        }
    }
}
