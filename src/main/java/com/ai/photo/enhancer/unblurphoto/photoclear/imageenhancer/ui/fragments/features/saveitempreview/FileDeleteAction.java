package com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.ui.fragments.features.saveitempreview;

import android.app.RecoverableSecurityException;
import android.content.ContentResolver;
import android.content.IntentSender;
import android.net.Uri;
import android.os.Build;

import androidx.lifecycle.LifecycleOwnerKt;

import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.R;

import java.io.File;

import unnamed.SavedItem;
import unnamed.e61;
import unnamed.i64;
import unnamed.mq3;
import unnamed.x52;

/**
 * Deletes the saved item behind the fragment. Nothing happens when imagePath is null.
 */
public final class FileDeleteAction implements e61 {

	public final FragmentSavedItemPreview fragment;

	public FileDeleteAction(FragmentSavedItemPreview fragment) {
		this.fragment = fragment;
	}

	@Override
	public final Object invoke() {
		try {
			FragmentSavedItemPreview fragment = this.fragment;
			x52 viewModel = fragment.viewModel;
			File file;
			if (fragment.imagePath != null) {
				file = new File(fragment.imagePath);
				if (Build.VERSION.SDK_INT >= 30) {
					// The delete runs in the fragment's lifecycle scope, so it is cancelled if the
					// fragment is destroyed.
					i64.B(LifecycleOwnerKt.getLifecycleScope(fragment), null, null, new FragmentSavedItemPreview$deleteFileAboveApi30$1(fragment, file, null), 3);
				} else {
					// Below API 30 the uri and path come from the view model's saved item, not
					// from imagePath.
					Uri uri = Uri.parse(((SavedItem) viewModel.getValue()).uri);
					ContentResolver contentResolver = fragment.appContext().getContentResolver();
					File file2 = new File(((SavedItem) viewModel.getValue()).path);
					if (Build.VERSION.SDK_INT == 29) {
						try {
							contentResolver.delete(uri, null, null);
							fragment.scanMediaFile(file2);
						} catch (SecurityException e) {
							// For media the app does not own, API 29 throws
							// RecoverableSecurityException. Its IntentSender opens the user's
							// consent prompt.
							if (e instanceof RecoverableSecurityException) {
								IntentSender intentSender = ((RecoverableSecurityException) e).getUserAction().getActionIntent().getIntentSender();
								fragment.appContext().startIntentSender(intentSender, null, 0, 0, 0, null);
								fragment.scanMediaFile(file2);
							} else {
								fragment.showMessage(fragment.getLocalizedString(R.string.failed_to_delete));
							}
						}
					} else {
						contentResolver.delete(uri, null, null);
						fragment.scanMediaFile(file2);
					}
				}
			}
			return mq3.a;
		} catch (Throwable thrown) {
			// Any failure, including checked ones from startIntentSender, reaches the caller
			// unwrapped.
			throw sneakyThrow(thrown);
		}
	}

	// Rethrows checked exceptions (e.g. from startIntentSender) without declaring them
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
