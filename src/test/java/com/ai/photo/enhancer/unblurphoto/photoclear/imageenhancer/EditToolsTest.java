/*
 * Exercises the image edit screens inside ActivityEntrance under Robolectric with native graphics.
 * Each test seeds a bitmap in the Koin DIComponent's editor or enhancer repository and navigates
 * to a screen by destination id. It drives the screen with clicks and hand-built drags, then
 * checks the bitmap that confirm wrote back and the destination navigation ended on. view and tap
 * always act on the primary navigation fragment, which is the screen now on top. Each interaction
 * ends in idle, which runs the looper clock and also lets real time pass for work done off the
 * main thread.
 */
package com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;
import androidx.navigation.fragment.FragmentNavigator;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.commons.koin.DIComponent;
import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.helpers.biDirection.BiDirectionalSeekBar;
import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.ui.activities.ActivityEntrance;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.java.KoinJavaComponent;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.util.Map;

import androidx.constraintlayout.utils.widget.ImageFilterView;

/** The edit tools, reached the way the enhancer reaches them: an image in the edit state, then the edit hub. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditToolsTest {
    private ActivityEntrance activity;
    private NavController nav;
    private DIComponent di;
    /**
     * Several tests compare with assertSame, so the repositories must hold this decoded instance
     * itself, not a copy.
     */
    private Bitmap sample;

    /**
     * The order matters: the FileProvider cache is emptied before the activity exists. The sample
     * goes into the editor repository only after setup, ready for the hub's preview.
     */
    @Before
    public void start() throws Exception {
        // FileProvider keeps its roots in a static cache, which would keep an earlier test's cache dir
        Field roots = FileProvider.class.getDeclaredField("sCache");
        // The field is private and static, hence setAccessible and get(null); emptying it before
        // the build means the first URI made in this test rebuilds its roots.
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        activity = Robolectric.buildActivity(ActivityEntrance.class).setup().get();
        nav = ((NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.navHostFragment)).getNavController();
        di = KoinJavaComponent.get(DIComponent.class);
        try (InputStream in = getClass().getResourceAsStream("/edit/sample.png")) {
            sample = BitmapFactory.decodeStream(in);
        }
        di.getEditorRepository().bitmap = sample;
    }

    /**
     * The hub's preview shows the sample instance, each tool opens its own destination and close
     * comes back, and the scale screen has set imageUri. Confirm must then put that same instance
     * into editedBitmap and into the entry below under "imgFilePath", and leave the hub.
     */
    @Test
    public void editHubOpensToolsAndHandsTheEditBack() throws Exception {
        open(R.id.fragmentEdit);
        assertSame(sample, ((BitmapDrawable) ((ImageView) view(R.id.sivPreview)).getDrawable()).getBitmap());
        tap(R.id.btnCrop);
        assertEquals(R.id.fragmentCropper, nav.getCurrentDestination().getId());
        tap(R.id.close);
        tap(R.id.btnRotate);
        assertEquals(R.id.fragmentRotateImage, nav.getCurrentDestination().getId());
        tap(R.id.close);
        tap(R.id.btnScale);
        assertEquals(R.id.fragmentScaleImage, nav.getCurrentDestination().getId());
        assertNotNull(di.getEditorRepository().imageUri);
        tap(R.id.close);
        // confirm: the enhancer below reads the edit back under "imgFilePath" and from editedBitmap
        NavBackStackEntry below = nav.getPreviousBackStackEntry();
        tap(R.id.sivGeneral);
        assertSame(sample, di.getEditorRepository().editedBitmap);
        assertSame(sample, below.getSavedStateHandle().get("imgFilePath"));
        assertNotEquals(R.id.fragmentEdit, nav.getCurrentDestination().getId());
    }

    /**
     * The largest square in the 160x120 sample is 120x120 and centred, so cropped x is sample x
     * minus 20. Cropped (2, 30) is sample (22, 30) and cropped (80, 30) is sample (100, 30), and
     * colours must match within 12 per channel.
     */
    @Test
    public void cropperCropsToTheChosenAspectRatio() throws Exception {
        open(R.id.fragmentEdit);
        tap(R.id.btnCrop);
        RecyclerView list = (RecyclerView) view(R.id.rvCrop);
        // getChildAt counts laid-out rows, so this is the second ratio only while the list sits at
        // its start.
        list.getChildAt(1).performClick(); // "1:1"
        idle(200);
        assertEquals(Color.WHITE, ((TextView) ((ViewGroup) list.getChildAt(1)).getChildAt(1)).getCurrentTextColor());
        tap(R.id.sivGeneral);
        Bitmap cropped = di.getEditorRepository().bitmap;
        assertEquals(120, cropped.getWidth());
        assertEquals(120, cropped.getHeight());
        // the centre square of the 160x120 sample: x 20..140, so the green quadrant starts at x 60
        assertNear(sample.getPixel(22, 30), cropped.getPixel(2, 30));
        assertNear(sample.getPixel(100, 30), cropped.getPixel(80, 30));
        assertEquals(R.id.fragmentEdit, nav.getCurrentDestination().getId());
    }

    /**
     * The 4000x3000 image keeps the cropper writing when confirm arrives. Confirm at that moment
     * must leave the same large instance in the repository and stay on the cropper.
     */
    @Test
    public void cropperConfirmBeforeTheImageHasLoadedKeepsTheImage() throws Exception {
        Bitmap large = Bitmap.createBitmap(4000, 3000, Bitmap.Config.ARGB_8888);
        large.eraseColor(Color.rgb(120, 90, 60));
        di.getEditorRepository().bitmap = large;
        open(R.id.fragmentEdit);
        // performClick rather than tap, because tap's 600 ms idle could let the load finish first.
        view(R.id.btnCrop).performClick();
        // the cropper opens, and confirm is tapped while it is still writing the image it loads
        ((NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.navHostFragment))
                .getChildFragmentManager().executePendingTransactions();
        // No idle comes before this click; the 300 ms after it lets whatever confirm posted run
        // before the checks.
        view(R.id.sivGeneral).performClick();
        idle(300);
        assertSame(large, di.getEditorRepository().bitmap);
        assertEquals(R.id.fragmentCropper, nav.getCurrentDestination().getId());
    }

    /**
     * Each round swaps the fragment class and resets the bitmap, which the previous confirm
     * replaced. A right turn sends sample (x, y) to (119 - y, x) in a 120x160 image, and the
     * horizontal flip then sends it to (y, x), so sample (40, 4) lands at (4, 40).
     */
    @Test
    public void rotateTurnsAndFlipsAndConfirmKeepsIt() throws Exception {
        for (String screen : new String[]{"enhancer.rotateImage", "features.rotateImage"}) {
            // Called before navigating, since the fragment class is read from the destination when
            // it is navigated to.
            useVersion(R.id.fragmentRotateImage, screen + ".FragmentRotateImage");
            di.getEditorRepository().bitmap = sample;
            open(R.id.fragmentEdit);
            tap(R.id.btnRotate);
            tap(R.id.btnRotateRight);
            tap(R.id.btnFlipHorizontal);
            tap(R.id.sivGeneral);
            Bitmap turned = di.getEditorRepository().bitmap;
            assertEquals(screen, 120, turned.getWidth());
            assertEquals(screen, 160, turned.getHeight());
            // a right turn and a horizontal flip together mirror the image on its diagonal
            assertEquals(screen, sample.getPixel(40, 4), turned.getPixel(4, 40));
            assertEquals(screen, sample.getPixel(20, 100), turned.getPixel(100, 20));
            assertEquals(screen, sample.getPixel(100, 20), turned.getPixel(20, 100));
            assertEquals(screen, R.id.fragmentEdit, nav.getCurrentDestination().getId());
            tap(R.id.close);
        }
    }

    /**
     * Per class, a 420 px drag left on the rotate wheel must read 10.0°, and btnScale pressed
     * again shows the scale wheel. A 1500 px drag left must then read over 200, parsed after
     * dropping "%". Confirm must keep the width at 160 and change the pixels.
     */
    @Test
    public void scaleWheelsRotateAndZoomAndConfirmKeepsIt() throws Exception {
        for (String screen : new String[]{"enhancer.scaleImage", "features.scaleImage"}) {
            useVersion(R.id.fragmentScaleImage, screen + ".FragmentScaleImage");
            di.getEditorRepository().bitmap = sample;
            open(R.id.fragmentEdit);
            tap(R.id.btnScale);
            idle(300);
            drag(view(R.id.rotate_scroll_wheel), -420);
            assertEquals(screen, "10.0°", ((TextView) view(R.id.tvAngleRotate)).getText().toString());
            tap(R.id.btnScale);
            assertEquals(View.VISIBLE, view(R.id.scaleWheel).getVisibility());
            drag(view(R.id.scale_scroll_wheel), -1500);
            assertTrue(screen, Integer.parseInt(((TextView) view(R.id.tvAngleScale)).getText().toString().replace("%", "")) > 200);
            tap(R.id.sivGeneral);
            idle(300);
            Bitmap scaled = di.getEditorRepository().bitmap;
            assertEquals(screen, 160, scaled.getWidth());
            assertFalse(screen, scaled.sameAs(sample));
            // zoomed in about the centre, the frame's corner no longer shows the white bar
            assertTrue(screen, Color.red(scaled.getPixel(1, 1)) > 150 && Color.green(scaled.getPixel(1, 1)) < 100);
            assertEquals(screen, R.id.fragmentEdit, nav.getCurrentDestination().getId());
            tap(R.id.close);
        }
    }

    /**
     * After a close-and-reopen check, a 200 px drag left on the brightness bar's first child must
     * give a value above 15. The preview's brightness must then be 1 + value / 100, so a value of
     * 30 gives 1.3, and tapping sharpness swaps which bar is visible.
     */
    @Test
    public void adjustSlidersChangeTheResult() throws Exception {
        di.getEnhancerRepository().enhancedBitmap = sample;
        open(R.id.fragmentAdjust);
        tap(R.id.close);
        assertNotEquals(R.id.fragmentAdjust, nav.getCurrentDestination().getId());
        open(R.id.fragmentAdjust);
        BiDirectionalSeekBar brightness = (BiDirectionalSeekBar) view(R.id.seekbarBrightness);
        drag(brightness.getChildAt(0), -200);
        int value = brightness.getValue();
        // A value above 15 is what makes the red check hold: 220 * (1 + 16 / 100) is 255.2, which
        // clamps to 255.
        assertTrue(value > 15);
        ImageFilterView preview = (ImageFilterView) view(R.id.ifvPreview);
        assertEquals(1 + value / 100f, preview.getBrightness(), 0.001f);
        tap(R.id.tvSharpness);
        assertEquals(View.VISIBLE, view(R.id.seekbarSharpness).getVisibility());
        assertEquals(View.GONE, brightness.getVisibility());
        tap(R.id.sivGeneral);
        idle(300);
        Bitmap result = di.getEnhancerRepository().enhancedBitmap;
        assertEquals(preview.getWidth(), result.getWidth());
        // Finds where sample point (40, 34) lands with the sample fitted and centred in the
        // preview. For a 320x320 preview, fit is 2, so x = 0 + 80 = 80 and y = (320 - 240) / 2 +
        // 68 = 108.
        float fit = Math.min(preview.getWidth() / 160f, preview.getHeight() / 120f);
        int x = Math.round((preview.getWidth() - 160 * fit) / 2 + 40 * fit);
        int y = Math.round((preview.getHeight() - 120 * fit) / 2 + 34 * fit);
        // the red quadrant (220, 40, 40) comes out brighter by the slider's value
        assertEquals(255, Color.red(result.getPixel(x, y)));
        assertEquals(40 * (1 + value / 100f), Color.green(result.getPixel(x, y)), 3);
        // Checked on the graph, without navigating, that this action leads to the result preview.
        assertEquals(R.id.fragmentResultPreview, nav.getGraph().findNode(R.id.fragmentAdjust)
                .getAction(R.id.action_fragmentAdjust_to_fragmentResultPreview).getDestinationId());
    }

    private static void assertNear(int expected, int actual) {
        assertEquals(Color.red(expected), Color.red(actual), 12);
        assertEquals(Color.green(expected), Color.green(actual), 12);
        assertEquals(Color.blue(expected), Color.blue(actual), 12);
    }

    /**
     * The class name is this test's package, then ".ui.fragments.", then a name such as
     * "enhancer.rotateImage.FragmentRotateImage". It stays on the graph until it is set again.
     */
    private void useVersion(int destination, String className) {
        ((FragmentNavigator.Destination) nav.getGraph().findNode(destination))
                .setClassName(getClass().getPackage().getName() + ".ui.fragments." + className);
    }

    /**
     * The 300 ms idle gives the new screen its view before view() searches it.
     */
    private void open(int destination) throws Exception {
        nav.navigate(destination);
        idle(300);
    }

    private Fragment current() {
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.navHostFragment);
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    private View view(int id) {
        return current().requireView().findViewById(id);
    }

    /**
     * performClick calls the listener directly, with no hit test, so a covered view is still
     * clicked. The 600 ms idle runs whatever the click posts.
     */
    private void tap(int id) throws Exception {
        view(id).performClick();
        idle(600);
    }

    /**
     * Events go straight to the target in its own coordinates: down at its centre, then ten moves
     * each a tenth of dx further, then up at x + dx. A dx of -420 gives -42 px steps, and event
     * times 1000 ms apart keep the measured speed low.
     */
    private void drag(View target, float dx) throws Exception {
        long t = SystemClock.uptimeMillis();
        float x = target.getWidth() / 2f;
        float y = target.getHeight() / 2f;
        target.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            target.dispatchTouchEvent(MotionEvent.obtain(t, t + 1000 * i, MotionEvent.ACTION_MOVE, x + dx * i / 10, y, 0));
        }
        // slow enough that nothing flings on
        target.dispatchTouchEvent(MotionEvent.obtain(t, t + 11000, MotionEvent.ACTION_UP, x + dx, y, 0));
        idle(500);
    }

    /**
     * idleFor advances the looper clock and runs whatever falls due. The six real 50 ms sleeps,
     * each followed by an idle, pick up results posted from other threads.
     */
    private static void idle(long millis) throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idleFor(millis, java.util.concurrent.TimeUnit.MILLISECONDS);
        for (int i = 0; i < 6; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
