/*
 * Drives the camera screen through AppHarness as a user would: it opens the camera from the
 * gallery, grants the requested permissions, switches from the back lens to the front one,
 * captures, and confirms. setPictureForTest runs first so the capture has a picture to write. The
 * test then checks that the file lands in the cache directory with content, that the tick replaces
 * the shutter, and that the enhancer opens with that file's path as imagePath.
 */
package com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.view.View;

import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageCapture;

import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.device.AppHarness;
import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.ui.activities.MainActivity;
import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.ui.fragments.camera.FragmentCamera;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class CameraScreenTest {
    @Test
    public void asksPermissions_switchesLens_capturesIntoTheCacheAndGoesOnToTheEnhancer() {
        ImageCapture.setPictureForTest(new File("src/test/resources/pictures/beach.png"));
        AppHarness app = new AppHarness(MainActivity.class);
        app.nav().navigate(R.id.fragmentGallery);
        app.tap(R.id.mtCamera);
        FragmentCamera camera = (FragmentCamera) app.current();

        ShadowActivity.PermissionsRequest request = shadowOf(app.activity()).getLastRequestedPermission();
        assertTrue(java.util.Arrays.asList(request.requestedPermissions).contains(Manifest.permission.CAMERA));
        shadowOf(app.activity().getApplication()).grantPermissions(request.requestedPermissions);
        // Robolectric only records the request, so the result is delivered by hand; new int[n]
        // fills each entry with PERMISSION_GRANTED, which is 0.
        app.activity().onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[request.requestedPermissions.length]);
        // Runs pending work so the camera bound after the grant reports its lens.
        AppHarness.settle();
        assertEquals(CameraSelector.LENS_FACING_BACK, camera.cameraHolder.getCameraInfo().getLensFacing());

        app.tap(R.id.secondaryControlButton);
        assertEquals(CameraSelector.LENS_FACING_FRONT, camera.cameraHolder.getCameraInfo().getLensFacing());

        app.tap(R.id.captureIV);
        File saved = camera.outputFile;
        assertEquals(app.activity().getCacheDir(), saved.getParentFile());
        // A non-empty file proves the picture was written, not just named.
        assertTrue(saved.length() > 0);
        assertEquals(View.VISIBLE, app.view(R.id.iVTick).getVisibility());
        assertEquals(View.GONE, app.view(R.id.captureIV).getVisibility());

        app.tap(R.id.iVTick);
        assertEquals(R.id.fragmentEnhancer, app.destination());
        // The enhancer receives the exact path of the saved file under the imagePath argument.
        assertEquals(saved.getPath(), app.nav().getCurrentBackStackEntry().getArguments().getString("imagePath"));
    }
}
