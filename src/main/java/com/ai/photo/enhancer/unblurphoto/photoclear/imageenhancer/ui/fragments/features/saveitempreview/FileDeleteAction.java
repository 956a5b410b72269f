package com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.ui.fragments.features.saveitempreview;

import android.app.RecoverableSecurityException;
import android.content.ContentResolver;
import android.content.IntentSender;
import android.net.Uri;
import android.os.Build;

import androidx.activity.result.IntentSenderRequest;

import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.R;

import java.io.File;

import kotlin.Unit;
import unnamed.FragmentSavedItemPreviewArgs;
import unnamed.NoArgAction;

/**
 * Deletes the saved item behind the fragment. Nothing happens when imagePath is null.
 */
public final class FileDeleteAction implements NoArgAction {

	public final FragmentSavedItemPreview fragment;

	public FileDeleteAction(FragmentSavedItemPreview fragment) {
		this.fragment = fragment;
	}

	@Override
	public final Object invoke() {
		try {
			FragmentSavedItemPreviewArgs savedItemArgs = fragment.getArgs();
			File file;
			if (fragment.imagePath != null) {
				file = new File(fragment.imagePath);
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
					// The delete runs in the fragment's lifecycle scope, so it is cancelled if the
					// fragment is destroyed.
					fragment.deleteFileAboveApi30(file);
				} else {
					// Below API 30 the uri and path come from the navigation arguments, not
					// from imagePath.
					Uri uri = Uri.parse(savedItemArgs.getUri());
					ContentResolver contentResolver = fragment.appContext().getContentResolver();
					File savedFile = new File(savedItemArgs.getPath());
					if (Build.VERSION.SDK_INT == Build.VERSION_CODES.Q) {
						try {
							contentResolver.delete(uri, null, null);
							fragment.mediaScanner(savedFile);
						} catch (SecurityException e) {
							// For media the app does not own, API 29 throws
							// RecoverableSecurityException. Its IntentSender opens the user's
							// consent prompt; the fragment's launcher gets the answer and then
							// deletes again (allowed) or scans (refused).
							if (e instanceof RecoverableSecurityException) {
								IntentSender intentSender = ((RecoverableSecurityException) e).getUserAction().getActionIntent().getIntentSender();
								fragment.deleteRequestLauncher.launch(new IntentSenderRequest.Builder(intentSender).build());
							} else {
								fragment.showToast(fragment.getStringSafe(R.string.failed_to_delete));
							}
						}
					} else {
						contentResolver.delete(uri, null, null);
						fragment.mediaScanner(savedFile);
					}
				}
			}
			return Unit.INSTANCE;
		} catch (Throwable thrown) {
			// Any failure reaches the caller unwrapped.
			throw sneakyThrow(thrown);
		}
	}

	// Rethrows checked exceptions without declaring them
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
