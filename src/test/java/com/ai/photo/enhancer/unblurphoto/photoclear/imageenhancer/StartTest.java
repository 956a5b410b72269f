/*
 * Launches the entrance activity under Robolectric, running only its create step, and checks that
 * the navigation host's primary child fragment is the splash screen.
 */
package com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer;

import static org.junit.Assert.assertEquals;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.ui.activities.ActivityEntrance;
import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.ui.fragments.flows.entrance.FragmentSplash;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void launcherShowsSplash() {
        ActivityEntrance activity = Robolectric.buildActivity(ActivityEntrance.class).create().get();
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.navHostFragment);
        // Only created: the splash is up, and the entrance flow has not yet gone on from it.
        host.getChildFragmentManager().executePendingTransactions();
        // The pending child transactions were run first, so the start destination's fragment is
        // attached and set as primary by the time it is read here.
        Fragment shown = host.getChildFragmentManager().getPrimaryNavigationFragment();
        assertEquals(FragmentSplash.class, shown.getClass());
    }
}
