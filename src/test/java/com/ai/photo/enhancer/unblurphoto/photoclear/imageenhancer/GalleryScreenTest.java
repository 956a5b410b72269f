/*
 * Runs the picture list of MainActivity through AppHarness. The first test files two pictures
 * through MediaStoreStandIn, one under "Pictures" and one under "Camera", and opens the list from
 * home's first feature row. Without READ_MEDIA_IMAGES only the allowCV card shows; with it, both
 * pictures and three folder rows show. The second test navigates there with default NavOptions and
 * expects the same card.
 */
package com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.view.View;

import androidx.navigation.NavOptions;
import androidx.recyclerview.widget.RecyclerView;

import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.device.AppHarness;
import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.device.MediaStoreStandIn;
import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.ui.activities.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class GalleryScreenTest {
    @Test
    public void listsTheDevicesImagesByFolder_andHandsTheTappedOneToTheEnhancer() throws Exception {
        AppHarness app = new AppHarness(MainActivity.class);
        MediaStoreStandIn.put(app.activity(), new File("src/test/resources/pictures/beach.png"), "Pictures");
        File forest = MediaStoreStandIn.put(app.activity(), new File("src/test/resources/pictures/forest.png"), "Camera");

        app.tapItem(R.id.rvFeatures, 0);
        assertEquals(View.VISIBLE, app.view(R.id.allowCV).getVisibility());

        shadowOf(app.activity().getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        // After the grant the screen is left and opened again, so it is built with the permission
        // already in place.
        app.back();
        app.tapItem(R.id.rvFeatures, 0);
        RecyclerView photos = app.view(R.id.rvHomeScreen);
        RecyclerView folders = app.view(R.id.rvFolder);
        assertEquals(View.GONE, app.view(R.id.allowCV).getVisibility());
        assertEquals(2, photos.getAdapter().getItemCount());
        assertEquals(3, folders.getAdapter().getItemCount());

        // Row 1 is the Camera folder here: it narrows the list to one picture, forest, whose path
        // the enhancer then gets as "imagePath".
        app.tapItem(R.id.rvFolder, 1);
        assertEquals(1, photos.getAdapter().getItemCount());

        app.tapItem(R.id.rvHomeScreen, 0);
        assertEquals(R.id.fragmentEnhancer, app.destination());
        assertEquals(forest.getPath(), app.nav().getCurrentBackStackEntry().getArguments().getString("imagePath"));
    }

    @Test
    public void opensWhenNavigatedToWithoutAnAnimation() {
        AppHarness app = new AppHarness(MainActivity.class);
        app.nav().navigate(R.id.fragmentGallery, null, new NavOptions.Builder().build());
        app.idle();
        assertEquals(R.id.fragmentGallery, app.destination());
        assertEquals(View.VISIBLE, app.view(R.id.allowCV).getVisibility());
    }
}
