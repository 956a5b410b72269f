/*
 * Stands in for the media store as a content provider under the media authority, backing each
 * image row with a real file under external storage. Rows, pending deletes and the id counter are
 * static, so every resolver call and helper in a test sees the same store, and install() must run
 * at the start of each test to reset it. Inserts hand out increasing ids that also serve as the
 * date added, so newest-first queries return rows in reverse order of insertion. Deletion through
 * the request flow takes two steps: call() records the uris and returns a pending intent, and
 * confirmDelete() later removes them.
 */
package com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.device;

import android.app.PendingIntent;
import android.content.ClipData;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.Shadows;

/**
 * Test helper: the device's media store of images, which Robolectric does not have. It keeps the
 * rows in memory and the files under external storage, answers inserts, queries (by DATA or
 * BUCKET_DISPLAY_NAME, newest first), deletes, and the delete request the system would confirm
 * with the user (confirm() does what the user's "Allow" does). {@link #put} files a picture the way
 * the device's media scanner does.
 */
public final class MediaStoreStandIn extends ContentProvider {
    /**
     * One listed image. id is the content uri's last segment, file is where its bytes live, and
     * dateAdded is set equal to id.
     */
    private static final class Row {
        long id;
        File file;
        String name;
        String mime;
        long dateAdded;
    }

    /**
     * Static, so the instance Robolectric creates and the static helpers share one list.
     */
    private static final List<Row> rows = new ArrayList<>();
    /**
     * Uris awaiting the user's answer. Each new request replaces the previous ones.
     */
    private static final List<Uri> pendingDelete = new ArrayList<>();
    /**
     * Reset to 1 by install(), so the first image inserted in each test gets id 1.
     */
    private static long nextId = 1;

    /** Registers the stand-in for the "media" authority. */
    public static void install() {
        rows.clear();
        pendingDelete.clear();
        nextId = 1;
        Robolectric.setupContentProvider(MediaStoreStandIn.class, MediaStore.AUTHORITY);
    }

    /** Copies picture into Pictures/folder of the device's storage and lists it, newest. */
    public static File put(Context context, File picture, String folder) throws IOException {
        // Only the name and relative path are given, so the row's mime type stays null.
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, picture.getName());
        values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + "/" + folder);
        // The resolver routes this insert to the provider. The returned uri's id finds the new row
        // and its file path, and insert has already made the folder.
        File copy = find(ContentUris.parseId(context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values))).file;
        // Overwrites any file already at that path.
        Files.copy(picture.toPath(), copy.toPath(), StandardCopyOption.REPLACE_EXISTING);
        return copy;
    }

    /** The content uri of the image at path, or null if the store does not list it. */
    static Uri uriOf(String path) {
        // Compares absolute paths exactly, so a relative or differently written path finds
        // nothing.
        for (Row row : rows) {
            if (row.file.getAbsolutePath().equals(path)) {
                return ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, row.id);
            }
        }
        return null;
    }

    /** The user allows the pending delete request: its images are deleted. Returns whether there was one. */
    public static boolean confirmDelete() {
        // With no request pending, nothing is deleted and false is returned.
        if (pendingDelete.isEmpty()) {
            return false;
        }
        // Iterates a copy of the list. A uri whose row is already gone is skipped.
        for (Uri uri : new ArrayList<>(pendingDelete)) {
            Row row = find(ContentUris.parseId(uri));
            if (row != null) {
                row.file.delete();
                rows.remove(row);
            }
        }
        pendingDelete.clear();
        return true;
    }

    private static Row find(long id) {
        for (Row row : rows) {
            if (row.id == id) {
                return row;
            }
        }
        return null;
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        Row row = new Row();
        row.id = nextId++;
        row.name = values.getAsString(MediaStore.Images.Media.DISPLAY_NAME);
        row.mime = values.getAsString(MediaStore.Images.Media.MIME_TYPE);
        String relative = values.getAsString(MediaStore.Images.Media.RELATIVE_PATH);
        // Without RELATIVE_PATH the image goes straight into Pictures. For example,
        // "Pictures/Album" gives external storage/Pictures/Album/name.
        File folder = new File(Environment.getExternalStorageDirectory(), relative == null ? Environment.DIRECTORY_PICTURES : relative);
        folder.mkdirs();
        // The file is only named here. It comes into being when something writes through the
        // registered stream or put copies into it.
        row.file = new File(folder, row.name);
        // The id doubles as the date added, so later inserts count as newer: ids 1, 2, 3 query
        // back as 3, 2, 1.
        row.dateAdded = row.id;
        rows.add(row);
        Uri inserted = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, row.id);
        // Robolectric streams a uri's content through a registered stream, not a file descriptor.
        Shadows.shadowOf(getContext().getContentResolver()).registerOutputStreamSupplier(inserted, () -> {
            try {
                // Each opening of the stream truncates the row's file and rewrites it.
                return new FileOutputStream(row.file);
            } catch (FileNotFoundException e) {
                throw new IllegalStateException(e);
            }
        });
        return inserted;
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        Row row = find(ContentUris.parseId(uri));
        if (row == null) {
            // An id with no row, including one already deleted, raises FileNotFoundException.
            throw new FileNotFoundException(uri.toString());
        }
        return ParcelFileDescriptor.open(row.file, ParcelFileDescriptor.parseMode(mode));
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
        List<Row> found = new ArrayList<>();
        for (Row row : rows) {
            // A selection is matched only by its leading column name. DATA compares the row's full
            // path with the first argument, and BUCKET_DISPLAY_NAME compares the name of the row's
            // folder. A null selection matches every row, and any other selection matches none.
            if (selection == null
                    || (selection.startsWith(MediaStore.Images.Media.DATA) && row.file.getAbsolutePath().equals(args[0]))
                    || (selection.startsWith(MediaStore.Images.Media.BUCKET_DISPLAY_NAME) && row.file.getParentFile().getName().equals(args[0]))) {
                found.add(row);
            }
        }
        // Always newest first; sortOrder is not read.
        found.sort(Comparator.comparingLong((Row r) -> r.dateAdded).reversed());
        // projection must be non-null. Each row is filled in the column order asked for.
        MatrixCursor cursor = new MatrixCursor(projection);
        for (Row row : found) {
            Object[] values = new Object[projection.length];
            for (int i = 0; i < projection.length; i++) {
                switch (projection[i]) {
                    case MediaStore.Images.Media._ID: values[i] = row.id; break;
                    case MediaStore.Images.Media.DATA: values[i] = row.file.getAbsolutePath(); break;
                    case MediaStore.Images.Media.DISPLAY_NAME: values[i] = row.name; break;
                    case MediaStore.Images.Media.MIME_TYPE: values[i] = row.mime; break;
                    case MediaStore.Images.Media.BUCKET_DISPLAY_NAME: values[i] = row.file.getParentFile().getName(); break;
                    // Columns the rows do not keep come back as null.
                    default: values[i] = null;
                }
            }
            cursor.addRow(values);
        }
        return cursor;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        // Changes nothing. It only reports 1 if the row exists and 0 otherwise.
        return find(ContentUris.parseId(uri)) == null ? 0 : 1;
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        Row row = find(ContentUris.parseId(uri));
        if (row == null) {
            return 0;
        }
        // A direct delete takes effect at once, without the confirmation step that call() sets up.
        row.file.delete();
        rows.remove(row);
        return 1;
    }

    @Override
    public String getType(Uri uri) {
        // Every uri is reported as JPEG, whatever mime type its row holds.
        return "image/jpeg";
    }

    /** The delete request: remembers its images until the user answers (confirmDelete). */
    @Override
    public Bundle call(String method, String arg, Bundle extras) {
        if (!"create_delete_request".equals(method)) {
            return null;
        }
        // The uris come from the clip_data extra. Earlier pending uris are dropped before the new
        // ones are recorded.
        ClipData clip = extras.getParcelable("clip_data");
        pendingDelete.clear();
        for (int i = 0; i < clip.getItemCount(); i++) {
            pendingDelete.add(clip.getItemAt(i).getUri());
        }
        Intent confirm = new Intent("android.provider.action.REQUEST_DELETE");
        confirm.setClipData(clip);
        Bundle result = new Bundle();
        // The app launches this pending intent to ask the user. AppHarness.allowDelete reads that
        // launch, calls confirmDelete, and returns RESULT_OK.
        result.putParcelable("result", PendingIntent.getActivity(getContext(), 0, confirm, PendingIntent.FLAG_IMMUTABLE));
        return result;
    }
}
