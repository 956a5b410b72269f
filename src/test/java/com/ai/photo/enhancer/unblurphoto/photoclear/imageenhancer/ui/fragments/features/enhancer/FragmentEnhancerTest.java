/*
 * Runs the enhancer screen inside ActivityEntrance against a local EnhancerServer whose address is
 * placed in ApiClient's system property. The open helper writes a drawn picture into the device's
 * Pictures folder, selects the tool and navigates to the enhancer with the file's path. Tests then
 * click the enhance views and read outcomes from repositories reached through a separate
 * DIComponent. Because server delays pass in real time, idle sleeps and advances the looper in
 * step, and requestCount shows how many calls reached the server.
 */
package com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.ui.fragments.features.enhancer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.R;
import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.StartDriver;
import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.commons.koin.DIComponent;
import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.device.ScannerShadow;
import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.ui.activities.ActivityEntrance;

import enhancerserver.EnhancerServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

import unnamed.ApiClient;
import unnamed.FragmentEnhancerArgs;

/** The enhancer's jobs, from the launcher activity on, against the enhancement server stand-in. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = ScannerShadow.class)
public class FragmentEnhancerTest {
    private ActivityEntrance activity;
    private NavController nav;
    private DIComponent di;

    @Before
    public void start() throws Exception {
        // The address EnhancerServer.start returns is published before the activity is built; the
        // restart later reads the port back out of it.
        System.setProperty(ApiClient.SERVER_SETTING, EnhancerServer.start(0));
        // Zero delay is the default; tests raise it only around the step whose timing they check.
        EnhancerServer.setDelayMillis(0);
        StartDriver.online();
        activity = Robolectric.buildActivity(ActivityEntrance.class).setup().get();
        nav = ((NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.navHostFragment)).getNavController();
        // The test reads the repositories the screens write, and sets the chosen tool, through
        // this component.
        di = new DIComponent();
    }

    @Test
    public void enhanceSendsTheImageShowsProgressAndOpensTheResult() throws Exception {
        Bitmap picked = open("Enhance", 640, 480);
        assertEquals("Enhance", text(R.id.title));
        assertNotNull(((android.widget.ImageView) activity.findViewById(R.id.img)).getDrawable());

        // An 18 s server delay lets the dialog be sampled at 2 s and 15 s. It shows processing
        // first, then the wait text, and the result screen appears once the reply arrives by 23 s.
        EnhancerServer.setDelayMillis(18000);
        int sent = EnhancerServer.requestCount();
        activity.findViewById(R.id.enhanceLL).performClick();
        idle(2000);
        assertEquals(sent + 1, EnhancerServer.requestCount());
        assertEquals(activity.getString(R.string.processing), dialogText(R.id.progressTV));
        idle(13000);
        assertEquals(activity.getString(R.string.wait), dialogText(R.id.progressTV));
        idle(8000);

        assertEquals(R.id.fragmentResultPreview, nav.getCurrentDestination().getId());
        Bitmap enhanced = di.getEnhancerRepository().enhancedBitmap;
        assertEquals(picked.getWidth(), enhanced.getWidth());
        // The result keeps the input width and must have at least 20% more horizontal green change
        // than the drawn picture.
        assertTrue("sharpened", edges(enhanced) > edges(picked) * 1.2);

        // back on the enhancer it stays there, and a second tool goes to its own server path
        nav.popBackStack();
        idle(500);
        assertEquals(R.id.fragmentEnhancer, nav.getCurrentDestination().getId());
        EnhancerServer.setDelayMillis(0);
        // Changing selectedFeature while the enhancer is open is enough for the next click to use
        // ColorPop, whose result must be at least 20% more saturated.
        di.getGalleryRepository().selectedFeature = "ColorPop";
        activity.findViewById(R.id.enhanceLL).performClick();
        idle(2000);
        assertEquals(R.id.fragmentResultPreview, nav.getCurrentDestination().getId());
        assertTrue("saturated", saturation(di.getEnhancerRepository().enhancedBitmap) > saturation(picked) * 1.2);
    }

    @Test
    public void serverDownOrTimingOutShowsTheErrorAndRetrySendsAgain() throws Exception {
        open("Restore", 400, 300);
        // With the server stopped, the request fails and the try-again string is toasted within a
        // second.
        EnhancerServer.stop();
        activity.findViewById(R.id.adEnhanceCL).performClick();
        idle(1000);
        assertEquals(activity.getString(R.string.try_again), ShadowToast.getTextOfLatestToast());

        // Restarts the server on the same port, cut from the stored address by the regex: an
        // address ending in :51234/ gives 51234, so the app's setting still reaches the server.
        EnhancerServer.start(Integer.parseInt(System.getProperty(ApiClient.SERVER_SETTING).replaceAll(".*:(\\d+)/$", "$1")));
        // The 40 s delay is longer than the 33 s after which the dialog must already show its
        // retry button.
        EnhancerServer.setDelayMillis(40000);
        int sent = EnhancerServer.requestCount();
        activity.findViewById(R.id.adEnhanceCL).performClick();
        idle(33000);
        View retry = ShadowDialog.getLatestDialog().findViewById(R.id.retryButton);
        assertTrue(retry.isShown());

        EnhancerServer.setDelayMillis(0);
        retry.performClick();
        idle(2000);
        // Two new requests are expected, the one that timed out and the retry, which with no delay
        // reaches the result.
        assertEquals(sent + 2, EnhancerServer.requestCount());
        assertEquals(R.id.fragmentResultPreview, nav.getCurrentDestination().getId());
        // A width of 400 matches the Restore picture, so the result comes from the opened image.
        assertEquals(400, di.getEnhancerRepository().enhancedBitmap.getWidth());
    }

    @Test
    public void editOpensTheEditHubAndTheEditedImageComesBack() throws Exception {
        Bitmap picked = open("Improve", 640, 480);
        // The same sivGeneral view opens the edit hub from the enhancer and, inside the hub,
        // confirms back to the enhancer.
        activity.findViewById(R.id.sivGeneral).performClick();
        idle(1000);
        assertEquals(R.id.fragmentEdit, nav.getCurrentDestination().getId());
        assertEquals(picked.getWidth(), di.getEditorRepository().bitmap.getWidth());

        // an edit tool's result (a crop), then the edit hub's confirm hands it back to the enhancer
        di.getEditorRepository().bitmap = Bitmap.createBitmap(di.getEditorRepository().bitmap, 0, 0, 320, 200);
        activity.findViewById(R.id.sivGeneral).performClick();
        idle(1000);
        assertEquals(R.id.fragmentEnhancer, nav.getCurrentDestination().getId());

        activity.findViewById(R.id.enhanceLL).performClick();
        idle(2000);
        assertEquals(R.id.fragmentResultPreview, nav.getCurrentDestination().getId());
        // The 320 by 200 crop is what got enhanced, not the 640 by 480 picture.
        assertEquals(320, di.getEnhancerRepository().enhancedBitmap.getWidth());
        assertEquals(200, di.getEnhancerRepository().enhancedBitmap.getHeight());
    }

    @Test
    public void aPremiumUsersEnhanceOpensTheResult() throws Exception {
        // the flag the entrance stores for a user who owns a purchase
        di.getAppPreferences().setPremium(true);
        open("Enhance", 640, 480);
        activity.findViewById(R.id.enhanceLL).performClick();
        idle(2000);
        assertEquals(R.id.fragmentResultPreview, nav.getCurrentDestination().getId());
    }

    /** Puts a picture into the device's pictures and opens the enhancer on it with [tool] chosen. */
    private Bitmap open(String tool, int width, int height) throws Exception {
        // A flat background with a circle and a rectangle gives the enhancer edges to sharpen. At
        // 640 by 480 the circle is centred at (213, 240) with radius 120, and the rectangle spans
        // x 320 to 533 and y 160 to 320.
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.rgb(150, 130, 110));
        Paint paint = new Paint();
        paint.setColor(Color.rgb(120, 150, 120));
        canvas.drawCircle(width / 3f, height / 2f, height / 4f, paint);
        paint.setColor(Color.rgb(170, 120, 120));
        canvas.drawRect(width / 2f, height / 3f, width * 5 / 6f, height * 2 / 3f, paint);
        // The picture is saved as the tool name plus .jpg in the external Pictures folder at JPEG
        // quality 95, so each tool gets its own file.
        File file = new File(new File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_PICTURES), tool + ".jpg");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
        }
        // The feature is chosen before navigating, so the enhancer opens with it.
        di.getGalleryRepository().selectedFeature = tool;
        nav.navigate(R.id.fragmentEnhancer, new FragmentEnhancerArgs(file.getPath()).toBundle());
        idle(500);
        return bitmap;
    }

    /**
     * Moves in 100 ms steps, sleeping 100 ms of real time and then advancing the looper 100 ms, so
     * the main thread keeps pace with the server's real delay. Any remainder rounds up to a whole
     * step; 250 ms gives three steps.
     */
    private void idle(long millis) throws InterruptedException {
        for (long left = millis; left > 0; left -= 100) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
        }
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String dialogText(int id) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    /**
     * Sums the absolute green difference between each pixel and its left neighbour on every second
     * row; a row of greens 110, 110, 150 adds 0 + 40 = 40.
     */
    private static long edges(Bitmap bitmap) {
        long sum = 0;
        for (int y = 0; y < bitmap.getHeight(); y += 2) {
            for (int x = 1; x < bitmap.getWidth(); x++) {
                sum += Math.abs(Color.green(bitmap.getPixel(x, y)) - Color.green(bitmap.getPixel(x - 1, y)));
            }
        }
        return sum;
    }

    /**
     * Sums HSV saturation over every fourth pixel in both directions, so bitmaps of the same size
     * are compared on the same samples.
     */
    private static double saturation(Bitmap bitmap) {
        double sum = 0;
        float[] hsv = new float[3];
        for (int y = 0; y < bitmap.getHeight(); y += 4) {
            for (int x = 0; x < bitmap.getWidth(); x += 4) {
                Color.colorToHSV(bitmap.getPixel(x, y), hsv);
                sum += hsv[1];
            }
        }
        return sum;
    }
}
