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
import androidx.recyclerview.widget.RecyclerView;

import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.R;
import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.commons.koin.DIComponent;
import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.ui.activities.ActivityEntrance;
import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.ui.activities.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.util.concurrent.TimeUnit;

/**
 * Test helper: the app launched as the user starts it (or from MainActivity, at home), with the
 * device's media store stood in for, and its navigation.
 */
public final class AppHarness {
    public final ActivityController<? extends MainActivity> controller;
    public final DIComponent di = new DIComponent();

    /**
     * The no-argument form starts from ActivityEntrance, the way the user launching the app would.
     */
    public AppHarness() {
        this(ActivityEntrance.class);
    }

    public AppHarness(Class<? extends MainActivity> launcher) {
        // Runs before the activity exists, so the store is emptied and registered before any
        // screen queries images.
        MediaStoreStandIn.install();
        // FileProvider keeps each authority's roots for the process; every test has its own storage.
        try {
            java.lang.reflect.Field cache = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
            cache.setAccessible(true);
            ((java.util.Map<?, ?>) cache.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            // If the cache field cannot be found or read, construction fails rather than carrying
            // roots over from an earlier test.
            throw new IllegalStateException(e);
        }
        // setup() runs create, start, post-create, resume and visible, so the first screen is laid
        // out. idle() then lets its delayed work run.
        controller = Robolectric.buildActivity(launcher).setup();
        idle();
    }

    public Activity activity() {
        return controller.get();
    }

    public NavController nav() {
        return ((NavHostFragment) controller.get().getSupportFragmentManager().findFragmentById(R.id.navHostFragment)).getNavController();
    }

    public Fragment current() {
        settle();
        return ((NavHostFragment) controller.get().getSupportFragmentManager().findFragmentById(R.id.navHostFragment))
                .getChildFragmentManager().getPrimaryNavigationFragment();
    }

    public int destination() {
        settle();
        return nav().getCurrentDestination().getId();
    }

    /** The view with id on the screen shown. */
    public <V extends View> V view(int id) {
        // Returns null if the shown screen has no view with that id. The cast to V is unchecked.
        return current().getView().findViewById(id);
    }

    public void open(int destination, Bundle args) {
        // args may be null. idle() afterwards runs the transition's delayed work so the new screen
        // is in place.
        nav().navigate(destination, args);
        idle();
    }

    /** Taps the view with id, a while after the last tap (the app ignores taps 500 ms apart). */
    public void tap(int id) {
        shadowOf(Looper.getMainLooper()).idleFor(600, TimeUnit.MILLISECONDS);
        View view = controller.get().findViewById(id);
        // The activity's own views are searched first, then the newest dialog's. A view found in
        // neither stays null.
        if (view == null && org.robolectric.shadows.ShadowDialog.getLatestDialog() != null) {
            view = org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(id);
        }
        view.performClick();
        idle();
    }

    /** Taps the list item at position of the list with id, after scrolling to it. */
    public void tapItem(int listId, int position) {
        shadowOf(Looper.getMainLooper()).idleFor(600, TimeUnit.MILLISECONDS);
        RecyclerView list = view(listId);
        // Scrolling and settling first lets the holder for the position be laid out, since
        // findViewHolderForAdapterPosition only returns holders that are laid out.
        list.scrollToPosition(position);
        settle();
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        settle();
    }

    public void back() {
        // Goes through the dispatcher, so the activity's and fragments' registered back callbacks
        // run as they would for the system back.
        controller.get().getOnBackPressedDispatcher().onBackPressed();
        settle();
    }

    /** The user allows the last permission request. */
    public void allowPermission() {
        ShadowActivity.PermissionsRequest request = shadowOf(activity()).getLastRequestedPermission();
        shadowOf(activity().getApplication()).grantPermissions(request.requestedPermissions);
        // The new int array is all zeros, which is PackageManager.PERMISSION_GRANTED for every
        // requested permission. The grant is also recorded on the application, so later permission
        // checks pass.
        activity().onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[request.requestedPermissions.length]);
        idle();
    }

    /** The user allows the media store's delete request. */
    public void allowDelete() {
        ShadowActivity.IntentSenderRequest request = shadowOf(activity()).getLastIntentSenderRequest();
        // Order matters: the images are deleted before the result reaches the activity, so its
        // response already sees them gone.
        MediaStoreStandIn.confirmDelete();
        shadowOf(activity()).callOnActivityResult(request.requestCode, Activity.RESULT_OK, null);
        idle();
    }

    public void idle() {
        // Twenty steps of 100 ms move the fake clock by 2 s in all. The 20 ms real sleep in each
        // step lets other threads post back to the main looper.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** Runs what is due on the main looper and lets background work finish, without moving the clock. */
    public static void settle() {
        // Twenty rounds with a 50 ms real sleep, about 1 s of wall time and no fake-clock
        // movement. The last idle runs what background work posted during the final sleep.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A picture of one colour. */
    public static Bitmap picture(int color) {
        // A 40 by 30 pixel ARGB_8888 bitmap, every pixel set to the given colour.
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        return bitmap;
    }

}
