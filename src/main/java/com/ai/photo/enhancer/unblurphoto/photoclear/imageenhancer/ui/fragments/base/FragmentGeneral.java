/*
 * Fragment helpers that cope with a detached fragment: a string lookup that falls back to an empty
 * string, a message posted to the activity's UI thread with failures logged, and two ways to post
 * work to the main looper after a delay.
 */
package com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.ui.fragments.base;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;

import androidx.fragment.app.Fragment;

import unnamed.ActionRunnable;
import unnamed.AnalyticsLogger;
import unnamed.GuardedUiRunnable;
import unnamed.NoArgAction;

public class FragmentGeneral extends Fragment {

    public final String getStringSafe(int stringResId) {
        Resources resources;
        String string;
        Context context = getContext();
        // Any missing step, whether a null context, resources or string, yields "" instead of an
        // exception.
        return (context == null || (resources = context.getResources()) == null || (string = resources.getString(stringResId)) == null) ? "" : string;
    }


    public final void showToast(String message) {

        // Without an attached activity the call does nothing.
        Activity activity = getActivity();
        if (activity != null) {
            try {
                activity.runOnUiThread(new GuardedUiRunnable(2, activity, message));
            } catch (Exception e) {
                // The log message carries the activity's simple class name, so the failing screen
                // can be told apart.
                AnalyticsLogger.logException("showToast : ".concat(activity.getClass().getSimpleName()), e);
            }
        }
    }

    public final void runAfterDelay(NoArgAction block) {
        // The delay is fixed at 1000 ms on the main looper, and block runs through ActionRunnable.
        new android.os.Handler(android.os.Looper.getMainLooper()).postDelayed(new ActionRunnable(1, block), 1000L);
    }

    public static void runDelayed(Fragment fragment, long delayMs, NoArgAction block) {
        // Posts to the main looper after delayMs milliseconds.
        new android.os.Handler(android.os.Looper.getMainLooper()).postDelayed(new GuardedUiRunnable(3, fragment, block), delayMs);
    }

}
