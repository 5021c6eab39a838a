/*
 * A read-only content provider that maps the last path segment of a request URI to a file of the
 * same name directly inside the app's cache folder and opens it for reading, while getType guesses
 * the MIME type from that same segment. The query, insert, delete and update entries do no work
 * and return null or 0.
 */
package com.veltetec.conference2020;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.File;
import java.io.FileNotFoundException;
import java.net.URLConnection;

/**
 * Serves content://com.veltetec.conference2020.LogFileProvider/NAME: the file NAME that
 * PDFFragment saved in the cache folder, so that a mail app can attach it.
 */
public class LogFileProvider extends ContentProvider {

    @Override
    public boolean onCreate() {
        // Returning true reports a successful start; the provider keeps no state to set up.
        return true;
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        String name = uri.getLastPathSegment();
        // A name that holds a separator or is exactly ".." could point outside the cache folder,
        // so it is refused: "log.pdf" opens cache/log.pdf, while a segment decoding to "a/b.pdf"
        // is rejected.
        if (name.contains(File.separator) || name.equals("..")) {
            throw new FileNotFoundException(name);
        }
        // The file opens read-only whatever mode the caller asks for, and a missing file makes
        // ParcelFileDescriptor.open throw FileNotFoundException.
        return ParcelFileDescriptor.open(new File(getContext().getCacheDir(), name),
                ParcelFileDescriptor.MODE_READ_ONLY);
    }

    @Override
    public String getType(Uri uri) {
        // The type is guessed from the extension of the name, and an unrecognised extension gives
        // null.
        return URLConnection.guessContentTypeFromName(uri.getLastPathSegment());
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
