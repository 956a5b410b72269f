/*
 * Drives MainActivity through AppHarness, starting at the home destination, and checks one screen
 * from each base-fragment tree. Each screen is left in two ways: by tapping its close view and by
 * the system back. Each screen is opened a second time because the first exit returns to home.
 * Every assertion reads through AppHarness, which settles the main looper first, so the checked
 * destination is the one after the transition.
 */
package com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.base;

import static org.junit.Assert.assertEquals;

import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.R;
import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.device.AppHarness;
import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.ui.activities.MainActivity;
import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.ui.fragments.flows.feedback.FragmentFeedback;
import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.ui.fragments.gallery.FragmentGallery;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A screen of each tree, opened through the navigation graph, and left with its back button and the system back. */
@RunWith(RobolectricTestRunner.class)
public class BaseLayerTest {
    @Test
    public void screensOfBothTreesGoBackHome() {
        AppHarness app = new AppHarness(MainActivity.class);
        // Launching MainActivity directly skips the entrance flow, so the graph is already at
        // home.
        assertEquals(R.id.fragmentHome, app.destination());

        // ui tree (ui/fragments/base/BaseFragment)
        app.open(R.id.fragmentGallery, null);
        assertEquals(FragmentGallery.class, app.current().getClass());
        // tap() first moves the clock 600 ms, past the window in which the app ignores repeated
        // taps, so this close tap is not dropped.
        app.tap(R.id.close);
        assertEquals(R.id.fragmentHome, app.destination());
        // Opened again because the close tap left the gallery for home.
        app.open(R.id.fragmentGallery, null);
        app.back();
        assertEquals(R.id.fragmentHome, app.destination());

        // core tree (core/base/BaseFragment)
        app.open(R.id.fragmentFeedback, null);
        assertEquals(FragmentFeedback.class, app.current().getClass());
        app.tap(R.id.close);
        assertEquals(R.id.fragmentHome, app.destination());
        // The same two exits as the gallery, so both trees are held to the same back behaviour.
        app.open(R.id.fragmentFeedback, null);
        app.back();
        assertEquals(R.id.fragmentHome, app.destination());
    }
}
