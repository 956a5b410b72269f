/*
 * Checks the home screen of MainActivity through AppHarness. It expects eight feature rows, and
 * row 5 must store "Colorize" as the gallery repository's selectedFeature before opening the
 * gallery. Two entry views each open their own screen, and popping the back stack must return home
 * each time. The settings entry's tap throws Resources.NotFoundException, yet the destination has
 * already become fragmentSetting.
 */
package com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.content.res.Resources;

import androidx.recyclerview.widget.RecyclerView;

import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.commons.koin.DIComponent;
import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.device.AppHarness;
import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.ui.activities.MainActivity;
import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.ui.fragments.flows.home.FragmentHome;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {
    @Test
    public void toolStoresItsTypeAndOpensGallery_entriesOpenSettingsSavedItemsPremium() {
        AppHarness app = new AppHarness(MainActivity.class);
        assertEquals(FragmentHome.class, app.current().getClass());
        DIComponent di = ((FragmentHome) app.current()).getDiComponent();
        assertEquals(8, ((RecyclerView) app.view(R.id.rvFeatures)).getAdapter().getItemCount());

        app.tapItem(R.id.rvFeatures, 5);
        assertEquals("Colorize", di.getGalleryRepository().selectedFeature);
        assertEquals(R.id.fragmentGallery, app.destination());

        app.nav().popBackStack();
        // Pairs of the view tapped and the destination it must open.
        int[][] entries = {{R.id.shapeableImageView15, R.id.fragmentSavedItems}, {R.id.materialTextView14, R.id.fragmentPremium}};
        for (int[] entry : entries) {
            app.tap(entry[0]);
            assertEquals(entry[1], app.destination());
            app.nav().popBackStack();
            assertEquals(R.id.fragmentHome, app.destination());
        }
        // The settings screen sets its title from getString(NPFog.d(2146074672)) as it is shown.
        assertThrows(Resources.NotFoundException.class, () -> app.tap(R.id.shapeableImageView14));
        assertEquals(R.id.fragmentSetting, app.destination());
    }
}
