package com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.Toast;
import android.graphics.Canvas;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.navigation.NavDestination;
import androidx.navigation.fragment.NavHostFragment;

import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.commons.extensions.ImageSaveHelper;
import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.commons.koin.DIComponent;
import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.device.MediaStoreStandIn;
import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.device.ScannerShadow;
import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.ui.activities.ActivityEntrance;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * The start command's driver (no test: it asserts nothing). It launches the launcher activity
 * under Robolectric and plays the user with the steps of the system property "steps", separated
 * by ';': tap <view id name>, text <view id name> <text>, back, wait <ms>; open <destination id
 * name> [<original image> <enhanced image>] goes straight to a screen, with the two images as the
 * enhancer's input and result; place <image> saves an image into the app's folder as the app does;
 * allow answers the system's last question (permission or media delete) with "Allow". The device's
 * media store and scanner are stood in for (device/). After each step it
 * prints every screen that came up (fragment class, destination, visible texts) and writes a PNG
 * screenshot of it under target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = ScannerShadow.class)
public class StartDriver {
    private ActivityController<? extends Activity> controller;
    private final List<Fragment> resumed = new ArrayList<>();
    private int shots;
    private Object answered;
    private Toast lastToast;

    @Test
    public void run() throws Exception {
        new File("target/screens").mkdirs();
        MediaStoreStandIn.install();
        step("start", () -> controller = launch(Robolectric.buildActivity(ActivityEntrance.class)));
        String steps = System.getProperty("steps", "");
        for (String raw : steps.split(";")) {
            String line = raw.trim();
            if (!line.isEmpty()) {
                step(line, () -> perform(line));
            }
        }
    }

    private void perform(String line) throws Exception {
        String[] words = line.split("\\s+", 3);
        Activity activity = controller.get();
        switch (words[0]) {
            case "tap":
                find(words[1]).performClick();
                break;
            case "text":
                ((EditText) find(words[1])).setText(words.length > 2 ? words[2] : "");
                break;
            case "back":
                ((AppCompatActivity) activity).getOnBackPressedDispatcher().onBackPressed();
                break;
            case "wait":
                idle(Long.parseLong(words[1]));
                break;
            case "open":
                open(words[1], words.length > 2 ? words[2].split("\\s+") : new String[0]);
                break;
            case "place":
                System.out.println("placed: " + ImageSaveHelper.save(activity, decode(words[1]), "Image_", ".jpg"));
                break;
            case "allow":
                allow(activity);
                break;
            default:
                throw new IllegalArgumentException("unknown step: " + line);
        }
    }

    private void open(String destination, String[] images) throws java.io.IOException {
        DIComponent di = new DIComponent();
        if (images.length > 0) {
            di.getEnhancerRepository().inputBitmap = decode(images[0]);
            di.getEnhancerRepository().enhancedBitmap = decode(images[images.length - 1]);
        }
        Activity activity = controller.get();
        NavHostFragment host = (NavHostFragment) ((AppCompatActivity) activity).getSupportFragmentManager()
                .findFragmentById(R.id.navHostFragment);
        host.getNavController().navigate(activity.getResources().getIdentifier(destination, "id", activity.getPackageName()));
    }

    private static Bitmap decode(String file) throws java.io.IOException {
        byte[] bytes = java.nio.file.Files.readAllBytes(new File(file).toPath());
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }

    /** The user taps "Allow" on the last system question not yet answered. */
    private void allow(Activity activity) {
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
        shadowOf(activity.getApplication()).grantPermissions(permissions.requestedPermissions);
        int[] granted = new int[permissions.requestedPermissions.length];
        System.out.println("allowed: " + String.join(", ", permissions.requestedPermissions));
        activity.onRequestPermissionsResult(permissions.requestCode, permissions.requestedPermissions, granted);
    }

    private interface Action {
        void run() throws Exception;
    }

    private void step(String name, Action action) throws Exception {
        System.out.println("== " + name);
        resumed.clear();
        action.run();
        idle(0);
        followStartedActivity();
        Fragment current = currentFragment();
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
        Toast toast = ShadowToast.getLatestToast();
        if (toast != null && toast != lastToast) {
            lastToast = toast;
            String text = ShadowToast.getTextOfLatestToast();
            System.out.println("toast: " + (text != null ? text : texts(toast.getView())));
        }
        if (controller.get().isFinishing()) {
            System.out.println("app: closed");
        }
    }

    private ActivityController<? extends Activity> launch(ActivityController<? extends Activity> next) {
        next.create();
        ((AppCompatActivity) next.get()).getSupportFragmentManager().registerFragmentLifecycleCallbacks(
                new FragmentManager.FragmentLifecycleCallbacks() {
                    @Override
                    public void onFragmentResumed(@NonNull FragmentManager fm, @NonNull Fragment f) {
                        if (!(f instanceof NavHostFragment) && f.getView() != null) {
                            resumed.add(f);
                        }
                    }
                }, true);
        next.start().postCreate(null).resume().visible();
        return next;
    }

    /** Runs the main looper and the app's background work until both are quiet. */
    private void idle(long millis) throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idleFor(millis, TimeUnit.MILLISECONDS);
        for (int i = 0; i < 20; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** An activity the app started (ActivityEntrance starting MainActivity) takes over. */
    private void followStartedActivity() throws InterruptedException {
        Intent started = shadowOf(controller.get()).getNextStartedActivity();
        if (started != null && Intent.ACTION_CHOOSER.equals(started.getAction())) {
            Intent sent = started.getParcelableExtra(Intent.EXTRA_INTENT);
            System.out.println("chooser: " + sent.getAction() + " " + sent.getType() + " "
                    + sent.getParcelableExtra(Intent.EXTRA_STREAM) + " (read grant: "
                    + ((sent.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0) + ")");
            return;
        }
        if (started == null || started.getComponent() == null
                || !started.getComponent().getPackageName().equals(controller.get().getPackageName())) {
            return;
        }
        ActivityController<? extends Activity> previous = controller;
        Class<? extends Activity> type;
        try {
            type = Class.forName(started.getComponent().getClassName()).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
        controller = launch(Robolectric.buildActivity(type, started));
        if (previous.get().isFinishing()) {
            previous.pause().stop().destroy();
        }
        idle(0);
    }

    private Fragment currentFragment() {
        Fragment host = ((AppCompatActivity) controller.get()).getSupportFragmentManager()
                .findFragmentById(R.id.navHostFragment);
        return host == null ? null : host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    private View find(String idName) {
        Activity activity = controller.get();
        int id = activity.getResources().getIdentifier(idName, "id", activity.getPackageName());
        if (id == 0) {
            id = activity.getResources().getIdentifier(idName, "id", "android");
        }
        Dialog dialog = ShadowDialog.getLatestDialog();
        View view = dialog != null && dialog.isShowing() ? dialog.findViewById(id) : null;
        if (view == null) {
            view = activity.findViewById(id);
        }
        if (view == null) {
            throw new IllegalArgumentException("no view " + idName + " on this screen");
        }
        return view;
    }

    private void print(Fragment fragment) throws Exception {
        String destination = "";
        if (fragment.getParentFragment() instanceof NavHostFragment) {
            NavDestination current = ((NavHostFragment) fragment.getParentFragment()).getNavController()
                    .getCurrentDestination();
            destination = current == null ? "" : fragment.getResources().getResourceEntryName(current.getId());
        }
        View root = fragment.getView();
        System.out.println("screen: " + fragment.getClass().getSimpleName() + " (" + destination + ") in "
                + controller.get().getClass().getSimpleName());
        if (root == null) {
            return;
        }
        System.out.println("texts: " + texts(root));
        View decor = controller.get().getWindow().getDecorView();
        int width = decor.getWidth() > 0 ? decor.getWidth() : 1080;
        int height = decor.getHeight() > 0 ? decor.getHeight() : 1920;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File file = new File("target/screens", String.format("%02d-%s.png", shots++, fragment.getClass().getSimpleName()));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: " + file.getPath());
    }

    private static String texts(View root) {
        List<String> found = new ArrayList<>();
        collect(root, found);
        return String.join(" | ", found);
    }

    private static void collect(View view, List<String> found) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            String id = "";
            try {
                id = view.getId() > 0 ? "[" + view.getResources().getResourceEntryName(view.getId()) + "] " : "";
            } catch (RuntimeException generatedId) {
                // a view id made at run time has no name
            }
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
