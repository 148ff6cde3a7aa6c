/*
 * Acts as the "media" content provider in tests. query returns one DATA column row for each path a
 * test puts in paths, or null when there are none. insert records each ContentValues and returns
 * the given uri with the new list size appended as its id. openFile backs each uri with a cache
 * file named after its last segment. Tests fill paths before starting an activity, and can set
 * denyWrites to make insert throw.
 */
package com.GalriNo.logomaker;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;

/**
 * The "media" provider for tests: the image paths a test lists (no rows gives a null cursor), and
 * inserted images kept as files.
 */
public final class FakeMediaStore extends ContentProvider {
    /**
     * query reads this list on every call, so rows added later appear in the next query.
     */
    public final ArrayList<String> paths = new ArrayList<>();
    public final ArrayList<ContentValues> inserted = new ArrayList<>();
    public boolean denyWrites;

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
        // An empty list gives null, not a cursor with zero rows.
        if (paths.isEmpty()) {
            return null;
        }
        MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA});
        for (String path : paths) {
            cursor.addRow(new Object[]{path});
        }
        return cursor;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        if (denyWrites) {
            throw new SecurityException("Storage is not writable");
        }
        inserted.add(values);
        // Ids count from 1: the first insert under a uri returns that uri with /1 appended, the
        // second with /2.
        return ContentUris.withAppendedId(uri, inserted.size());
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        // A uri ending in "/3" maps to cacheDir/media-3, so the same id always reaches the same
        // file.
        File file = new File(getContext().getCacheDir(), "media-" + uri.getLastPathSegment());
        // MODE_CREATE is OR'd into the parsed mode, so opening a file that does not exist yet
        // creates it instead of throwing FileNotFoundException.
        return ParcelFileDescriptor.open(file, ParcelFileDescriptor.parseMode(mode) | ParcelFileDescriptor.MODE_CREATE);
    }

    @Override
    public String getType(Uri uri) {
        // Every uri reports JPEG, whatever the file holds.
        return "image/jpeg";
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return 0;
    }
}
