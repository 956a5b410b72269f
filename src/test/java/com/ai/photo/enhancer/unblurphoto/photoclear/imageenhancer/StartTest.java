package com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer;

import static org.junit.Assert.assertNotNull;

import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.ui.activities.ActivityEntrance;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void launcherStarts() {
        ActivityEntrance a = Robolectric.buildActivity(ActivityEntrance.class).setup().get();
        assertNotNull(a.getString(R.string.app_name));
    }
}
