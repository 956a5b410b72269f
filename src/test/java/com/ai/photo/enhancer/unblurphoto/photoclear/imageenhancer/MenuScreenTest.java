/*
 * Navigates MainActivity straight to fragmentMenu and, with no idling after the call, expects the
 * screen on top to be a FragmentMenu whose view is shown.
 */
package com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.device.AppHarness;
import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.ui.activities.MainActivity;
import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.ui.fragments.menu.FragmentMenu;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MenuScreenTest {
    @Test
    public void menuShows() {
        AppHarness app = new AppHarness(MainActivity.class);
        app.nav().navigate(R.id.fragmentMenu);
        assertEquals(FragmentMenu.class, app.current().getClass());
        assertTrue(app.current().getView().isShown());
    }
}
