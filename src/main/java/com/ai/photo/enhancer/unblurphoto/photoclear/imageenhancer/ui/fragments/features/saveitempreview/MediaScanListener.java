package com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.ui.fragments.features.saveitempreview;

import android.media.MediaScannerConnection;
import android.net.Uri;

import androidx.lifecycle.LifecycleOwnerKt;

import java.io.File;

import unnamed.i64;

public final class MediaScanListener implements MediaScannerConnection.OnScanCompletedListener {
	public final FragmentSavedItemPreview fragment;
	public final File file;

	public MediaScanListener(FragmentSavedItemPreview fragment, File file) {
		this.fragment = fragment;
		this.file = file;
	}

	@Override
	public final void onScanCompleted(String path, Uri uri) {
		FragmentSavedItemPreview fragment = this.fragment;
		// The scanned path and uri are ignored. The file given at construction is passed on in the
		// fragment's lifecycle scope.
		i64.B(LifecycleOwnerKt.getLifecycleScope(fragment), null, null, new FragmentSavedItemPreview$mediaScanner$1$1(fragment, this.file, null), 3);
	}
}
