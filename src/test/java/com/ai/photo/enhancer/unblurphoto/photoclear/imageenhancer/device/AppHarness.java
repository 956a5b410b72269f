package com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.device;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.R;
import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.commons.koin.DIComponent;
import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.ui.activities.ActivityEntrance;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.util.concurrent.TimeUnit;

/** Test helper: the app launched as the user starts it, with the device's media store stood in for. */
public final class AppHarness {
    public final ActivityController<ActivityEntrance> controller;
    public final DIComponent di = new DIComponent();

    public AppHarness() {
        MediaStoreStandIn.install();
        // FileProvider keeps each authority's roots for the process; every test has its own storage.
        try {
            java.lang.reflect.Field cache = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
            cache.setAccessible(true);
            ((java.util.Map<?, ?>) cache.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        controller = Robolectric.buildActivity(ActivityEntrance.class).setup();
        idle();
    }

    public Activity activity() {
        return controller.get();
    }

    public NavController nav() {
        return ((NavHostFragment) controller.get().getSupportFragmentManager().findFragmentById(R.id.navHostFragment)).getNavController();
    }

    public Fragment current() {
        return ((NavHostFragment) controller.get().getSupportFragmentManager().findFragmentById(R.id.navHostFragment))
                .getChildFragmentManager().getPrimaryNavigationFragment();
    }

    public void open(int destination, Bundle args) {
        nav().navigate(destination, args);
        idle();
    }

    public void tap(int id) {
        View view = controller.get().findViewById(id);
        if (view == null && org.robolectric.shadows.ShadowDialog.getLatestDialog() != null) {
            view = org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(id);
        }
        view.performClick();
        idle();
    }

    /** The user allows the last permission request. */
    public void allowPermission() {
        ShadowActivity.PermissionsRequest request = shadowOf(activity()).getLastRequestedPermission();
        shadowOf(activity().getApplication()).grantPermissions(request.requestedPermissions);
        activity().onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[request.requestedPermissions.length]);
        idle();
    }

    /** The user allows the media store's delete request. */
    public void allowDelete() {
        ShadowActivity.IntentSenderRequest request = shadowOf(activity()).getLastIntentSenderRequest();
        MediaStoreStandIn.confirmDelete();
        shadowOf(activity()).callOnActivityResult(request.requestCode, Activity.RESULT_OK, null);
        idle();
    }

    public void idle() {
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** A picture of one colour. */
    public static Bitmap picture(int color) {
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        return bitmap;
    }

}
