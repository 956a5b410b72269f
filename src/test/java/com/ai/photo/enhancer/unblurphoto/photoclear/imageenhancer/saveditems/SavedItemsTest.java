/*
 * Checks the saved-items screens against images written with ImageSaveHelper. It covers the empty
 * state, newest-first order, opening an item's preview, sharing it through a provider uri,
 * deleting it through a media-store request, and a list that was left no longer collecting pages.
 * withSavedImages writes older and then newer before it opens the list, and the tests use that
 * write order to tell the rows apart.
 */
package com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.saveditems;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.R;
import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.commons.extensions.ImageSaveHelper;
import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.device.AppHarness;
import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.device.ScannerShadow;
import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.ui.fragments.features.saveditems.FragmentSavedItems;
import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.ui.fragments.features.saveitempreview.FragmentSavedItemPreview;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

/** Issue 9: saved items list, preview, share and delete. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ScannerShadow.class)
public class SavedItemsTest {
    /**
     * Set by withSavedImages; older is written first, so it is expected in the second row.
     */
    private File older;
    private File newer;

    private AppHarness withSavedImages() {
        AppHarness app = new AppHarness();
        older = ImageSaveHelper.save(app.activity(), AppHarness.picture(Color.RED), "Image_", ".jpg");
        newer = ImageSaveHelper.save(app.activity(), AppHarness.picture(Color.BLUE), "Image_", ".jpg");
        app.open(R.id.fragmentSavedItems, null);
        return app;
    }

    private RecyclerView list(AppHarness app) {
        return app.activity().findViewById(R.id.recyclerView);
    }

    @Test
    public void emptyFolderShowsEmptyStateAndSavedImagesListNewestFirst() {
        // A fresh harness with nothing saved yet shows the empty view.
        AppHarness empty = new AppHarness();
        empty.open(R.id.fragmentSavedItems, null);
        assertEquals(View.VISIBLE, empty.activity().findViewById(R.id.emptyView).getVisibility());
        // The first activity is paused, stopped and destroyed before a second harness is built, so
        // only one list is alive when the populated case is checked.
        empty.controller.pause().stop().destroy();

        AppHarness app = withSavedImages();
        assertEquals(View.GONE, app.activity().findViewById(R.id.emptyView).getVisibility());
        assertEquals(2, list(app).getAdapter().getItemCount());
        // Each row carries its file name as content description, which is how the test tells which
        // image is in row 0.
        assertEquals(newer.getName(), list(app).getChildAt(0).getContentDescription());
    }

    @Test
    public void tappingAnItemOpensItsPreview() {
        AppHarness app = withSavedImages();
        // Under newest-first order, row 1 is the older image, so its preview must receive older's
        // absolute path.
        list(app).getChildAt(1).performClick();
        app.idle();
        assertEquals(R.id.fragmentSavedItemPreview, app.nav().getCurrentDestination().getId());
        assertEquals(older.getAbsolutePath(), ((FragmentSavedItemPreview) app.current()).imagePath);
    }

    @Test
    public void previewSharesTheImageThroughTheChooser() {
        AppHarness app = withSavedImages();
        list(app).getChildAt(0).performClick();
        app.idle();
        app.tap(R.id.shareButton);
        Intent send = shadowOf(app.activity()).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(app.activity().getPackageName() + ".provider", ((Uri) send.getParcelableExtra(Intent.EXTRA_STREAM)).getAuthority());
    }

    @Test
    public void deleteGoesThroughTheMediaStoreRequestAndLeavesTheList() {
        AppHarness app = withSavedImages();
        list(app).getChildAt(0).performClick();
        app.idle();
        app.tap(R.id.deleteButton);
        // Delete does not remove the file directly; it launches an IntentSender request, and
        // allowDelete then approves it.
        assertNotNull(shadowOf(app.activity()).getLastIntentSenderRequest());
        app.allowDelete();

        // Row 0 held newer, so newer's file is the one that must be gone, followed by a toast and
        // a return to the list.
        assertFalse(newer.exists());
        assertEquals("Deleted successfully", ShadowToast.getTextOfLatestToast());
        assertEquals(R.id.fragmentSavedItems, app.nav().getCurrentDestination().getId());
        // The list reflects the deletion only after idling.
        app.idle();
        assertEquals(1, list(app).getAdapter().getItemCount());
    }

    @Test
    public void leavingTheListEndsItsPagingCollection() {
        AppHarness app = withSavedImages();
        FragmentSavedItems left = (FragmentSavedItems) app.current();
        // Back from the list returns to home, while the test keeps hold of the old fragment
        // instance.
        app.back();
        app.idle();
        assertEquals(R.id.fragmentHome, app.destination());
        // A third image is saved and the old adapter is refreshed; the count staying at two shows
        // the fragment that was left no longer takes in new pages.
        ImageSaveHelper.save(app.activity(), AppHarness.picture(Color.GREEN), "Image_", ".jpg");
        left.getAdapter().refresh();
        app.idle();
        assertEquals(2, left.getAdapter().getItemCount());
    }
}
