/*
 * Plays a scripted user session against the app and records every screen it reaches. run first
 * prepares shared device state: the media store, the server address in a system property, and the
 * network. It then launches ActivityEntrance and hands each step to step. step runs the action,
 * lets the looper and real time settle, follows an activity the app started or returns from a
 * finished one, then prints and screenshots what came up. The fragment lifecycle callbacks
 * installed by launch fill resumed, shownAt and everResumed, so step can also report screens that
 * only passed by. controller always names the activity in front, below holds the stopped
 * activities under it, and shots numbers the screenshot files in the order they are taken.
 */
package com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.InputDevice;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.camera.core.ImageCapture;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.navigation.NavDestination;
import androidx.navigation.fragment.NavHostFragment;


import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.commons.extensions.ImageSaveHelper;
import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.commons.koin.DIComponent;
import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.device.MediaStoreStandIn;
import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.device.ScannerShadow;
import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.ui.activities.ActivityEntrance;

import enhancerserver.EnhancerServer;
import preferences.AppPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.java.KoinJavaComponent;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import unnamed.ApiClient;
import unnamed.FragmentEnhancerArgs;

/**
 * The start command's driver (no test: it asserts nothing). It launches the launcher activity
 * under Robolectric and plays the user with the steps of the system property "steps", separated
 * by ';': tap <view id name> [n] (a finger's tap on the n-th such view shown, from 0, e.g. a list row),
 * drag <view id name> <from %> <to %> [v] (a finger moved across the view's width, or its height), text <view id name>
 * <text>, back, wait <ms>, background (the user leaves the app), foreground (the user comes back to
 * it), open <destination id name> <image file> (hands the image to the edit and result state, as the
 * enhancer would, and opens that destination, e.g. fragmentEdit), relaunch (the launcher again, as a
 * later app start), nav <destination id name> [name=value ...] (go straight to a screen the app
 * cannot reach by taps, with string arguments), pick <image file> [folder] (files the picture in the
 * device's storage and media store, Pictures/folder, and hands it to the camera stand-in), place
 * <image file> (saved into the app's folder as the app saves), allow / deny (answers the system's
 * last question: a permission or a media store delete), enhancer <image file> <tool type> (puts the
 * image into the device's pictures and opens the enhancer on it with the tool chosen, as home and
 * the gallery do), server down | up | delay <ms> (the enhancement server stand-in, started on a
 * free port, stops, starts again, or answers that late). wait runs the app's clock and the real one
 * (for its background work). A first step "returning" starts the app as a user who has been through
 * the entrance flow. A crash is printed and the steps go on; an intent for another app is printed.
 * After each step it prints every screen that came up (fragment class, destination, visible texts,
 * a shown dialog, a toast) and writes a PNG screenshot of it (with a shown dialog) under
 * target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = ScannerShadow.class)
public class StartDriver {
    /**
     * The activity in front. Every step reads the activity from it, and relaunch,
     * followStartedActivity and returnFromFinished replace it.
     */
    private ActivityController<? extends Activity> controller;
    /** The activities under the one in front, which come back when it finishes. */
    private final java.util.ArrayDeque<ActivityController<? extends Activity>> below = new java.util.ArrayDeque<>();
    /**
     * Screens resumed during the current step, in order. The callbacks from launch fill it, and
     * step clears it first and prints it last.
     */
    private final List<Fragment> resumed = new ArrayList<>();
    /** The destination each screen was shown at. */
    private final java.util.Map<Fragment, String> shownAt = new java.util.WeakHashMap<>();
    /**
     * Weak keys, so torn-down fragments drop out. It marks fragments that ever resumed, so one
     * destroyed before resuming is still printed as it goes.
     */
    private final java.util.Map<Fragment, Boolean> everResumed = new java.util.WeakHashMap<>();
    /**
     * Prefix of each screenshot file, formatted %02d so the files sort in the order taken: 00, 01
     * up to 99, then three digits.
     */
    private int shots;
    /**
     * The request allow last answered, compared by identity, so a second allow never answers the
     * same request again.
     */
    private Object answered;

    /**
     * All setup happens before the first launch, so the app sees the server address, media store
     * and network from its start. Checked exceptions from a step end the run; runtime ones are
     * reported by step.
     */
    @Test
    public void run() throws Exception {
        new File("target/screens").mkdirs();
        MediaStoreStandIn.install();
        // Port 0 lets the server take a free port. The returned address is stored as the client's
        // server setting, and "server up" later parses the port back out of it.
        System.setProperty(ApiClient.SERVER_SETTING, EnhancerServer.start(0));
        online();
        String steps = System.getProperty("steps", "");
        // Updated before launch, so the first activity already sees the new launch state.
        if (steps.trim().startsWith("returning")) {
            new AppPreferences(RuntimeEnvironment.getApplication()).updateLaunchState();
        }
        step("start", () -> controller = launch(Robolectric.buildActivity(ActivityEntrance.class)));
        // Empty pieces are skipped, so a trailing ";" does no harm, and a "returning" piece
        // anywhere in the list is never run as a step.
        for (String raw : steps.split(";")) {
            String line = raw.trim();
            if (!line.isEmpty() && !line.equals("returning")) {
                step(line, () -> perform(line));
            }
        }
    }

    /** The device is online (Robolectric's default network lacks INTERNET); the app's servers are stand-ins. */
    public static void online() {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        // Set on the active network, which is where checks that ask about the active network look.
        shadowOf(manager).setNetworkCapabilities(manager.getActiveNetwork(), capabilities);
    }

    private void perform(String line) throws Exception {
        // Splits into at most three words: the keyword, the first argument, and the rest kept
        // whole. So "text etName hello world" types "hello world", and "open fragmentEdit a.png
        // b.png" passes "a.png b.png". Unknown keywords throw, and step reports them as a crash.
        String[] words = line.split("\\s+", 3);
        Activity activity = controller.get();
        switch (words[0]) {
            case "tap":
                tap(find(words[1], words.length > 2 ? Integer.parseInt(words[2]) : 0));
                break;
            case "drag":
                String[] drag = line.split("\\s+");
                // Re-splits the whole line: "drag rvCrop 80 20" moves from 80 % to 20 % of the
                // width, and a fifth word "v" uses the height instead.
                drag(find(drag[1], 0), Float.parseFloat(drag[2]), Float.parseFloat(drag[3]),
                        drag.length > 4 && drag[4].equals("v"));
                break;
            case "text":
                ((EditText) find(words[1], 0)).setText(words.length > 2 ? words[2] : "");
                break;
            case "back":
                ((AppCompatActivity) activity).getOnBackPressedDispatcher().onBackPressed();
                break;
            case "wait":
                idle(Long.parseLong(words[1]));
                break;
            case "background":
                // Past the 700 ms after which the process counts as in the background.
                controller.pause().stop();
                idle(1000);
                break;
            case "foreground":
                // The same calls returnFromFinished uses to bring back a stopped activity.
                controller.restart().resume();
                break;
            case "open":
                open(activity, words[1], words[2]);
                break;
            case "place":
                System.out.println("placed: " + ImageSaveHelper.save(activity, decode(words[1]), "Image_", ".jpg"));
                break;
            case "allow":
                allow(activity);
                break;
            case "enhancer":
                // The copy keeps the file name and replaces any file already there. The tool type
                // is set as selectedFeature before the enhancer gets the copy's path through
                // FragmentEnhancerArgs.
                File onDevice = new File(new File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_PICTURES),
                        new File(words[1]).getName());
                onDevice.getParentFile().mkdirs();
                Files.copy(new File(words[1]).toPath(), onDevice.toPath(), StandardCopyOption.REPLACE_EXISTING);
                ((DIComponent) KoinJavaComponent.get(DIComponent.class)).getGalleryRepository().selectedFeature = words[2];
                ((NavHostFragment) ((AppCompatActivity) activity).getSupportFragmentManager().findFragmentById(R.id.navHostFragment))
                        .getNavController().navigate(R.id.fragmentEnhancer, new FragmentEnhancerArgs(onDevice.getPath()).toBundle());
                break;
            case "server":
                // Any word other than down or up sets the delay from the third word, as in "server
                // delay 3000".
                if (words[1].equals("down")) {
                    EnhancerServer.stop();
                } else if (words[1].equals("up")) {
                    // Restarts on the last address's port: the regex keeps the digits between the
                    // last ':' and the trailing '/', so "...:5000/" gives 5000.
                    System.setProperty(ApiClient.SERVER_SETTING, EnhancerServer.start(Integer.parseInt(
                            System.getProperty(ApiClient.SERVER_SETTING).replaceAll(".*:(\\d+)/$", "$1"))));
                } else {
                    EnhancerServer.setDelayMillis(Long.parseLong(words[2]));
                }
                break;
            case "relaunch":
                // A fresh entrance activity becomes the front one; below is left as it is.
                controller = launch(Robolectric.buildActivity(ActivityEntrance.class));
                break;
            case "nav":
                ((NavHostFragment) ((AppCompatActivity) activity).getSupportFragmentManager()
                        .findFragmentById(R.id.navHostFragment)).getNavController()
                        .navigate(activity.getResources().getIdentifier(words[1], "id", activity.getPackageName()), arguments(words));
                break;
            case "pick":
                File picture = new File(words[1]);
                File filed = MediaStoreStandIn.put(activity, picture, words.length > 2 ? words[2] : "Pictures");
                // ImageCapture is handed the original file, while the printed path is the copy
                // filed in storage.
                ImageCapture.setPictureForTest(picture);
                System.out.println("picked: " + filed.getPath());
                break;
            case "deny":
                // Answers -1, PackageManager.PERMISSION_DENIED, for every permission asked. It
                // grants nothing and does not record answered, so a later allow can still take the
                // same request.
                ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
                if (request == null) {
                    throw new IllegalArgumentException("no permission request on this screen");
                }
                int[] results = new int[request.requestedPermissions.length];
                Arrays.fill(results, -1);
                activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
                System.out.println("deny: " + String.join(", ", request.requestedPermissions));
                break;
            default:
                throw new IllegalArgumentException("unknown step: " + line);
        }
    }

    /**
     * A finger's tap on the middle of the view's part on the screen: whatever takes touches there gets it, the view
     * or its nearest clickable ancestor, as on a device.
     */
    private static void tap(View view) {
        // Aims at the centre of the visible part, not of the whole view, so a row half scrolled
        // off is touched where it shows. A visible rect of 0..1080 by 300..400 gives (540, 350).
        // Sent to the root view, the events pass through normal hit testing.
        android.graphics.Rect shown = new android.graphics.Rect();
        if (!view.getGlobalVisibleRect(shown)) {
            throw new IllegalArgumentException("the view is not on the screen");
        }
        long down = SystemClock.uptimeMillis();
        touch(view.getRootView(), down, MotionEvent.ACTION_DOWN, shown.exactCenterX(), shown.exactCenterY());
        touch(view.getRootView(), down, MotionEvent.ACTION_UP, shown.exactCenterX(), shown.exactCenterY());
    }

    /**
     * A finger put down at from % of the view's width (of its height when vertical), moved across to to % and
     * lifted after a rest, so that what it moved stops where it was left.
     */
    private static void drag(View view, float from, float to, boolean vertical) {
        // Twenty-one events run from from % to to % along the chosen axis, one 16 ms frame apart,
        // while the other axis stays on the view's middle. For a view at window x 100 and 800
        // wide, dragged from 10 to 90, x is 180 at i = 0, 500 at i = 10 and 820 at i = 20.
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float start = vertical ? at[1] : at[0];
        float length = vertical ? view.getHeight() : view.getWidth();
        float middle = vertical ? at[0] + view.getWidth() / 2f : at[1] + view.getHeight() / 2f;
        View window = view.getRootView();
        long down = SystemClock.uptimeMillis();
        for (int i = 0; i <= 20; i++) {
            float along = start + length * (from + (to - from) * i / 20f) / 100f;
            touch(window, down, i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE,
                    vertical ? middle : along, vertical ? along : middle);
            shadowOf(Looper.getMainLooper()).idleFor(16, TimeUnit.MILLISECONDS);
        }
        // The finger rests at the end before it lifts: no fling carries the list or ruler on.
        shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
        // The same point as the last move, sent again with the time after the rest, so the last
        // movement measured before the lift is none.
        float end = start + length * to / 100f;
        touch(window, down, MotionEvent.ACTION_MOVE, vertical ? middle : end, vertical ? end : middle);
        touch(window, down, MotionEvent.ACTION_UP, vertical ? middle : end, vertical ? end : middle);
    }

    /** One touch event at (x, y) of the window, dispatched as the screen delivers it. */
    private static void touch(View window, long downTime, int action, float x, float y) {
        // downTime stays that of the down, so all events of one gesture share it. The event is
        // recycled after dispatch, so receivers must not keep it.
        MotionEvent event = MotionEvent.obtain(downTime, SystemClock.uptimeMillis(), action, x, y, 0);
        event.setSource(InputDevice.SOURCE_TOUCHSCREEN);
        window.dispatchTouchEvent(event);
        event.recycle();
    }

    /** The string arguments name=value after a nav step's destination. */
    private static Bundle arguments(String[] words) {
        Bundle arguments = new Bundle();
        // The key is the text before the first '=' and the value everything after it, so
        // "mode=a=b" gives mode and "a=b". A word without '=' throws, which step reports as a
        // crash.
        for (String pair : words.length > 2 ? words[2].split("\\s+") : new String[0]) {
            arguments.putString(pair.substring(0, pair.indexOf('=')), pair.substring(pair.indexOf('=') + 1));
        }
        return arguments;
    }

    private static Bitmap decode(String imageFile) throws Exception {
        try (FileInputStream in = new FileInputStream(imageFile)) {
            return BitmapFactory.decodeStream(in);
        }
    }

    /** The user taps "Allow" on the last system question not yet answered. */
    private void allow(Activity activity) {
        // A delete request is answered first, but only one not yet answered and only when
        // MediaStoreStandIn.confirmDelete() agrees. It gets RESULT_OK with no data.
        ShadowActivity shadow = shadowOf(activity);
        ShadowActivity.IntentSenderRequest delete = shadow.getLastIntentSenderRequest();
        if (delete != null && delete != answered && MediaStoreStandIn.confirmDelete()) {
            answered = delete;
            System.out.println("allowed: delete request");
            shadow.callOnActivityResult(delete.requestCode, Activity.RESULT_OK, null);
            return;
        }
        ShadowActivity.PermissionsRequest permissions = shadow.getLastRequestedPermission();
        if (permissions == null || permissions == answered) {
            throw new IllegalStateException("no question to answer");
        }
        answered = permissions;
        // Granted before the callback, so permission checks made inside it already pass; the
        // zero-filled results are PERMISSION_GRANTED.
        shadowOf(activity.getApplication()).grantPermissions(permissions.requestedPermissions);
        System.out.println("allowed: " + String.join(", ", permissions.requestedPermissions));
        activity.onRequestPermissionsResult(permissions.requestCode, permissions.requestedPermissions,
                new int[permissions.requestedPermissions.length]);
    }

    private void open(Activity activity, String destination, String imageFiles) throws Exception {
        // The first file becomes both the editor's and the enhancer's input, and the last becomes
        // the enhanced result. With one file, both are decoded from it separately, so they are
        // different bitmap objects.
        String[] files = imageFiles.split("\\s+");
        Bitmap image = decode(files[0]);
        DIComponent di = KoinJavaComponent.get(DIComponent.class);
        di.getEditorRepository().bitmap = image;
        di.getEnhancerRepository().inputBitmap = image;
        di.getEnhancerRepository().enhancedBitmap = decode(files[files.length - 1]);
        NavHostFragment host = (NavHostFragment) ((AppCompatActivity) activity).getSupportFragmentManager()
                .findFragmentById(R.id.navHostFragment);
        host.getNavController().navigate(activity.getResources().getIdentifier(destination, "id", activity.getPackageName()));
    }

    private interface Action {
        void run() throws Exception;
    }

    /**
     * resumed is cleared and the toast count taken before the action, so only this step's screens
     * and toasts are reported. After the action the looper settles, then a started activity is
     * followed, and a finished one is unwound last. A RuntimeException is printed and reporting
     * still runs; other exceptions end the run.
     */
    private void step(String name, Action action) throws Exception {
        System.out.println("== " + name);
        resumed.clear();
        int toasts = ShadowToast.shownToastCount();
        try {
            action.run();
            idle(0);
            followStartedActivity();
            returnFromFinished();
        } catch (RuntimeException crash) {
            System.out.println("crash: " + crash);
        }
        // Drops screens that do not belong to the front activity, including detached ones, whose
        // activity is null.
        resumed.removeIf(fragment -> fragment.getActivity() != controller.get());
        Fragment current = currentFragment();
        // Adds the screen in front when it is not already the last one recorded, so a step where
        // nothing resumed, such as a wait, still prints it.
        if (current != null && (resumed.isEmpty() || resumed.get(resumed.size() - 1) != current)) {
            resumed.add(current);
        }
        for (Fragment fragment : resumed) {
            print(fragment);
        }
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("dialog: " + texts(dialog.getWindow().getDecorView()));
        }
        // With no nav host in the front activity, the whole activity is shot instead.
        if (current == null) {
            System.out.println("activity: " + controller.get().getClass().getSimpleName()
                    + (controller.get().isFinishing() ? " (finished)" : ""));
            shot(controller.get().getClass().getSimpleName());
        }
        if (ShadowToast.shownToastCount() > toasts) {
            String text = ShadowToast.getTextOfLatestToast();
            // When the latest toast has no text, the texts inside its view are listed.
            System.out.println("toast: " + (text != null ? text : texts(ShadowToast.getLatestToast().getView())));
        }
        if (controller.get().isFinishing()) {
            System.out.println("app: closed");
        }
    }

    /** When the activity in front finishes, the one it opened over comes back. */
    private void returnFromFinished() throws InterruptedException {
        // Only one activity is unwound per step, and only when one is waiting below.
        if (!controller.get().isFinishing() || below.isEmpty()) {
            return;
        }
        System.out.println("activity: " + controller.get().getClass().getSimpleName() + " (finished)");
        // The finished activity is fully destroyed, and the one below is restarted and resumed as
        // on foreground.
        controller.pause().stop().destroy();
        controller = below.pop();
        controller.restart().resume();
        idle(0);
    }

    private ActivityController<? extends Activity> launch(ActivityController<? extends Activity> next) {
        // Callbacks are registered after create and before start, with recursion on, so the nav
        // host's child screens are seen from their first resume.
        next.create();
        ((AppCompatActivity) next.get()).getSupportFragmentManager().registerFragmentLifecycleCallbacks(
                new FragmentManager.FragmentLifecycleCallbacks() {
                    @Override
                    public void onFragmentResumed(@NonNull FragmentManager fm, @NonNull Fragment f) {
                        // Neither the nav host itself nor a fragment without a view counts as a
                        // screen.
                        if (!(f instanceof NavHostFragment) && f.getView() != null) {
                            resumed.add(f);
                            everResumed.put(f, true);
                        }
                    }

                    @Override
                    public void onFragmentViewCreated(@NonNull FragmentManager fm, @NonNull Fragment f,
                            @NonNull View v, android.os.Bundle savedInstanceState) {
                        if (f.getParentFragment() instanceof NavHostFragment) {
                            NavDestination current = ((NavHostFragment) f.getParentFragment()).getNavController()
                                    .getCurrentDestination();
                            // Taken when the view is made, because by the time a passing screen is
                            // printed, the current destination may already be the next one.
                            shownAt.put(f, current == null ? "" : f.getResources().getResourceEntryName(current.getId()));
                        }
                    }

                    /** A screen that went away within the step, before it was resumed, is printed as it was. */
                    @Override
                    public void onFragmentViewDestroyed(@NonNull FragmentManager fm, @NonNull Fragment f) {
                        // A nav screen whose view goes while it is in this step's list, or before
                        // it ever resumed, is printed now with its saved destination. It is then
                        // dropped from the list so it is not printed twice. Checked exceptions are
                        // wrapped so they surface as a crash of the step.
                        if (shownAt.containsKey(f) && (resumed.contains(f) || !everResumed.containsKey(f))
                                && f.getView() != null) {
                            resumed.remove(f);
                            try {
                                printPassing(f);
                            } catch (Exception e) {
                                throw new IllegalStateException(e);
                            }
                        }
                    }
                }, true);
        next.start().postCreate(null).resume().visible();
        return next;
    }

    /** Runs the main looper and the app's background work until both are quiet. */
    private void idle(long millis) throws InterruptedException {
        // Real time and looper time advance together in 100 ms slices, so 250 gives slices of 100,
        // 100 and 50.
        for (long left = millis; left > 0; left -= 100) {
            Thread.sleep(Math.min(100, left));
            shadowOf(Looper.getMainLooper()).idleFor(Math.min(100, left), TimeUnit.MILLISECONDS);
        }
        // Then about a second of real time passes in 50 ms sleeps, each followed by running what
        // is due, for results posted from background threads.
        for (int i = 0; i < 20; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // A screen coming in waits for its enter animation, which runs on the app's clock.
        for (int i = 0; i < 100 && entering(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(16, TimeUnit.MILLISECONDS);
        }
    }

    /** A screen of the navigation is shown but not yet started: its enter animation is still running. */
    private boolean entering() {
        Fragment host = ((AppCompatActivity) controller.get()).getSupportFragmentManager()
                .findFragmentById(R.id.navHostFragment);
        // A host that is not resumed, as when the activity is in the background, ends the wait at
        // once.
        if (host == null || !host.isResumed()) {
            return false;
        }
        for (Fragment fragment : host.getChildFragmentManager().getFragments()) {
            if (fragment.getView() != null && !fragment.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                return true;
            }
        }
        return false;
    }

    /** An activity the app started (ActivityEntrance starting MainActivity) takes over. */
    private void followStartedActivity() throws InterruptedException {
        // getNextStartedActivity takes the intent off the queue, so each start is handled once,
        // and at most one per step.
        Intent started = shadowOf(controller.get()).getNextStartedActivity();
        // An intent without a component, or for another package, is only printed.
        if (started == null || started.getComponent() == null
                || !started.getComponent().getPackageName().equals(controller.get().getPackageName())) {
            if (started != null) {
                // An intent for another app (browser, mail app ...); a chooser is shown by the intent it offers.
                Intent shown = Intent.ACTION_CHOOSER.equals(started.getAction())
                        ? started.getParcelableExtra(Intent.EXTRA_INTENT) : started;
                Object stream = shown.getParcelableExtra(Intent.EXTRA_STREAM);
                System.out.println("intent: " + shown.toUri(0) + (stream != null ? " stream=" + stream : ""));
            }
            return;
        }
        ActivityController<? extends Activity> previous = controller;
        Class<? extends Activity> type;
        try {
            // The started class is loaded by name and built with the intent itself, so its extras
            // reach the new activity.
            type = Class.forName(started.getComponent().getClassName()).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
        controller = launch(Robolectric.buildActivity(type, started));
        // A finishing starter is destroyed; otherwise it is stopped and kept below, to come back
        // when the new activity finishes.
        if (previous.get().isFinishing()) {
            previous.pause().stop().destroy();
        } else {
            previous.pause().stop();
            below.push(previous);
        }
        idle(0);
    }

    private Fragment currentFragment() {
        Fragment host = ((AppCompatActivity) controller.get()).getSupportFragmentManager()
                .findFragmentById(R.id.navHostFragment);
        // Null when the front activity has no nav host.
        return host == null ? null : host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    private View find(String idName, int index) {
        Activity activity = controller.get();
        // The id is looked up in the app's package first, then in android's, as for "button1" on a
        // standard dialog button.
        int id = activity.getResources().getIdentifier(idName, "id", activity.getPackageName());
        if (id == 0) {
            id = activity.getResources().getIdentifier(idName, "id", "android");
        }
        Dialog dialog = ShadowDialog.getLatestDialog();
        List<View> views = new ArrayList<>();
        // A shown dialog is searched first, and the activity window only when the dialog holds no
        // match. So views behind a dialog can still be found by ids the dialog lacks.
        if (dialog != null && dialog.isShowing()) {
            collectById(dialog.getWindow().getDecorView(), id, views);
        }
        if (views.isEmpty()) {
            collectById(activity.getWindow().getDecorView(), id, views);
        }
        // index counts the matching shown views in depth-first order, parents before their
        // children.
        if (views.size() <= index) {
            throw new IllegalArgumentException("no view " + idName + (index > 0 ? " " + index : "") + " on this screen");
        }
        return views.get(index);
    }

    private static void collectById(View view, int id, List<View> found) {
        // isShown requires the view and every ancestor to be visible and attached to a window.
        if (view.getId() == id && view.isShown()) {
            found.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectById(((ViewGroup) view).getChildAt(i), id, found);
            }
        }
    }

    private void print(Fragment fragment) throws Exception {
        String destination = "";
        // The destination is the host's current one at print time; a fragment outside a nav host
        // prints "()".
        if (fragment.getParentFragment() instanceof NavHostFragment) {
            NavDestination current = ((NavHostFragment) fragment.getParentFragment()).getNavController()
                    .getCurrentDestination();
            destination = current == null ? "" : fragment.getResources().getResourceEntryName(current.getId());
        }
        View root = fragment.getView();
        System.out.println("screen: " + fragment.getClass().getSimpleName() + " (" + destination + ") in "
                + controller.get().getClass().getSimpleName());
        // A screen without a view is printed by name only, with no texts or screenshot.
        if (root == null) {
            return;
        }
        System.out.println("texts: " + texts(root));
        shot(fragment.getClass().getSimpleName());
    }

    private void printPassing(Fragment fragment) throws Exception {
        View root = fragment.getView();
        System.out.println("screen: " + fragment.getClass().getSimpleName() + " (" + shownAt.get(fragment) + ") in "
                + fragment.requireActivity().getClass().getSimpleName() + ", went on within the step");
        System.out.println("texts: " + texts(root));
        // The view may never have been laid out or may be leaving, so it is measured and laid out
        // to the window's size and drawn on its own, without any dialog. The size falls back to
        // 1080x1920 when the window has none yet.
        View decor = fragment.requireActivity().getWindow().getDecorView();
        int width = decor.getWidth() > 0 ? decor.getWidth() : 1080;
        int height = decor.getHeight() > 0 ? decor.getHeight() : 1920;
        root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target/screens", String.format("%02d-%s.png", shots++, fragment.getClass().getSimpleName()));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: " + file.getPath());
    }

    private void shot(String name) throws Exception {
        View decor = controller.get().getWindow().getDecorView();
        // Uses the same 1080x1920 fallback as printPassing when the window is not sized yet.
        int width = decor.getWidth() > 0 ? decor.getWidth() : 1080;
        int height = decor.getHeight() > 0 ? decor.getHeight() : 1920;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        decor.draw(canvas);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            View dialogView = dialog.getWindow().getDecorView();
            // The dialog window is drawn centred over the activity: a 900 wide dialog on a 1080
            // wide window shifts by 90.
            canvas.translate((width - dialogView.getWidth()) / 2f, (height - dialogView.getHeight()) / 2f);
            dialogView.draw(canvas);
        }
        File file = new File("target/screens", String.format("%02d-%s.png", shots++, name));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: " + file.getPath());
    }

    private static String texts(View root) {
        List<String> found = new ArrayList<>();
        collect(root, found);
        // Texts are joined with " | " in depth-first order.
        return String.join(" | ", found);
    }

    private static void collect(View view, List<String> found) {
        // GONE and INVISIBLE subtrees are skipped whole, so hidden texts are never listed.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty TextViews, including empty buttons and fields, are left out.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            String id = "";
            try {
                // Views with no id (NO_ID is -1) get no prefix.
                id = view.getId() > 0 ? "[" + view.getResources().getResourceEntryName(view.getId()) + "] " : "";
            } catch (RuntimeException generatedId) {
                // a view id made at run time has no name
            }
            // Newlines become spaces, so each text stays on one printed line.
            found.add(id + ((TextView) view).getText().toString().replace('\n', ' '));
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), found);
            }
        }
    }
}
