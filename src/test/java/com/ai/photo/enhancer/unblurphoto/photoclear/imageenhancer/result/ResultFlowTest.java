/*
 * Drives the result screens through AppHarness with fixed bitmaps placed in the enhancer
 * repository. It covers the preview's comparison and its discard dialog on back, the save path
 * from permission request to a written file, and the share screen's send intent and its way home.
 * ScannerShadow records scanned paths, so a save can be traced back to the file it wrote.
 */
package com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.result;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.compose.ui.platform.ComposeView;

import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.R;
import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.device.AppHarness;
import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.device.ScannerShadow;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

/** Issue 8: the result preview compares, saves into the app's folder, and the share screen shares. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ScannerShadow.class)
public class ResultFlowTest {
    private final Bitmap original = AppHarness.picture(Color.GRAY);
    private final Bitmap enhanced = AppHarness.picture(Color.BLUE);

    /**
     * Both bitmaps go into the repository before the preview opens, because the screen is opened
     * with no arguments.
     */
    private AppHarness atPreview() {
        AppHarness app = new AppHarness();
        app.di.getEnhancerRepository().inputBitmap = original;
        app.di.getEnhancerRepository().enhancedBitmap = enhanced;
        app.open(R.id.fragmentResultPreview, null);
        return app;
    }

    @Test
    public void previewComparesAndBackAsksToDiscard() {
        AppHarness app = atPreview();
        ComposeView comparison = app.activity().findViewById(R.id.composeView);
        // A single child means the comparison content has been composed into the ComposeView.
        assertEquals(1, comparison.getChildCount());

        ((AppCompatActivity) app.activity()).getOnBackPressedDispatcher().onBackPressed();
        app.idle();
        // Back on the preview does not leave at once: it shows a dialog, and the dialog's confirm
        // button does the discarding.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        app.tap(R.id.confirmButton);

        // Confirming leaves the preview and also clears the repository's enhanced bitmap.
        assertFalse(app.nav().getCurrentDestination().getId() == R.id.fragmentResultPreview);
        assertNull(app.di.getEnhancerRepository().enhancedBitmap);
    }

    @Test
    public void saveAsksPermissionWritesAppFolderAndOpensShare() {
        AppHarness app = atPreview();
        app.tap(R.id.saveButton);
        // Save first asks for a runtime permission; the save dialog's button is tapped only after
        // the permission is granted.
        assertNotNull(shadowOf(app.activity()).getLastRequestedPermission());
        app.allowPermission();
        app.tap(R.id.btnSaveImage);
        app.idle();

        assertEquals(R.id.fragmentResultShare, app.nav().getCurrentDestination().getId());
        // The success toast has a custom layout, so its text is read from the toast view's
        // textview.
        assertEquals("Image saved successfully",
                ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.textview)).getText().toString());
        // The last path handed to the media scanner is the file just written; it must exist and
        // sit in a folder named Photo Enhancer.
        File saved = new File(ScannerShadow.scanned.get(ScannerShadow.scanned.size() - 1));
        assertTrue(saved.exists());
        assertEquals("Photo Enhancer", saved.getParentFile().getName());
    }

    @Test
    public void shareScreenSharesSavedImageAndGoesHome() {
        AppHarness app = new AppHarness();
        app.di.getEnhancerRepository().shareBitmap = enhanced;
        app.open(R.id.fragmentResultShare, null);

        app.tap(R.id.shareRow);
        // The share row starts a chooser whose EXTRA_INTENT is an ACTION_SEND. That intent's
        // stream uri uses the app's provider authority, which is the package name plus .provider.
        Intent chooser = shadowOf(app.activity()).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals(app.activity().getPackageName() + ".provider", stream.getAuthority());

        app.tap(R.id.backToGallery);
        assertEquals(R.id.fragmentGallery, app.nav().getCurrentDestination().getId());
        // After the gallery is popped, a single back press is expected to reach home.
        app.nav().popBackStack();
        app.idle();
        ((AppCompatActivity) app.activity()).getOnBackPressedDispatcher().onBackPressed();
        app.idle();
        assertEquals(R.id.fragmentHome, app.nav().getCurrentDestination().getId());
    }
}
