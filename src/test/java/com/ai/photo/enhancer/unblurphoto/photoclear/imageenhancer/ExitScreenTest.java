/*
 * Drives MainActivity through AppHarness with back presses. Back on home opens the exit screen,
 * stay returns home, and two more backs end on home again. The next back shows the exit screen
 * with exitText gone. After three seconds of looper time, a tap on exitText must leave the
 * activity finishing.
 */
package com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.device.AppHarness;
import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.ui.activities.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class ExitScreenTest {
    @Test
    public void backOnHomeOpensExit_stayAndBackReturnHome_exitClosesTheApp() {
        AppHarness app = new AppHarness(MainActivity.class);
        app.back();
        assertEquals(R.id.fragmentExit, app.destination());
        app.tap(R.id.stayButton);
        assertEquals(R.id.fragmentHome, app.destination());

        app.back();
        app.back();
        assertEquals(R.id.fragmentHome, app.destination());

        app.back();
        assertEquals(View.GONE, app.view(R.id.exitText).getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(3, TimeUnit.SECONDS);
        app.tap(R.id.exitText);
        assertTrue(app.activity().isFinishing());
    }
}
