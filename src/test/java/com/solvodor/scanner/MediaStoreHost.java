package com.solvodor.scanner;

import android.content.ContentProvider;
import android.content.ContentProviderClient;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.webkit.MimeTypeMap;

import java.io.FileNotFoundException;
import java.util.Locale;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * The device's media store as the host gives it: Robolectric's FakeMediaProvider, plus what a device's MediaProvider
 * takes and the fake refuses. An insert may give a wildcard MIME type of the collection's kind, e.g. "image/*" with the
 * name "..._0.JPG" (utilcode's ImageUtils.save2Album does): MediaProvider takes it and the file gets the type of its
 * name's extension, while the fake wants a type it knows an extension for ("Unsupported MIME type image/*").
 * AppTestBase puts it in the fake's place for each test and run.
 */
public class MediaStoreHost extends ContentProvider {
    private ContentProvider fake;

    static void install() {
        try (ContentProviderClient c = RuntimeEnvironment.getApplication().getContentResolver().acquireContentProviderClient(MediaStore.AUTHORITY)) {
            ContentProvider fake = c.getLocalContentProvider();
            Robolectric.setupContentProvider(MediaStoreHost.class, MediaStore.AUTHORITY).fake = fake;
        }
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        String type = values.getAsString(MediaStore.MediaColumns.MIME_TYPE);
        String name = values.getAsString(MediaStore.MediaColumns.DISPLAY_NAME);
        if (type != null && type.endsWith("/*") && name != null) {
            String byName = MimeTypeMap.getSingleton().getMimeTypeFromExtension(name.substring(name.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT));
            if (byName != null && byName.startsWith(type.substring(0, type.length() - 1))) {
                values = new ContentValues(values);
                values.put(MediaStore.MediaColumns.MIME_TYPE, byName);
            }
        }
        return fake.insert(uri, values);
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return fake.query(uri, projection, selection, selectionArgs, sortOrder);
    }

    @Override
    public Cursor query(Uri uri, String[] projection, Bundle queryArgs, CancellationSignal cancellationSignal) {
        return fake.query(uri, projection, queryArgs, cancellationSignal);
    }

    @Override
    public String getType(Uri uri) {
        return fake.getType(uri);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return fake.update(uri, values, selection, selectionArgs);
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return fake.delete(uri, selection, selectionArgs);
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        return fake.openFile(uri, mode);
    }
}
