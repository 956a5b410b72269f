package com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer;

import static org.junit.Assert.assertEquals;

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
        app.standIn(R.id.fragmentSetting, R.id.fragmentSavedItems, R.id.fragmentPremium);
        int[][] entries = {{R.id.shapeableImageView14, R.id.fragmentSetting},
                {R.id.shapeableImageView15, R.id.fragmentSavedItems}, {R.id.materialTextView14, R.id.fragmentPremium}};
        for (int[] entry : entries) {
            app.tap(entry[0]);
            assertEquals(entry[1], app.destination());
            app.nav().popBackStack();
            assertEquals(R.id.fragmentHome, app.destination());
        }
    }
}
