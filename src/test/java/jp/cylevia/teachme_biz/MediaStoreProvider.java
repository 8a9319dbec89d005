package jp.cylevia.teachme_biz;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.io.IOException;

/**
 * The device's media store (authority "media"), the host's part that Robolectric leaves out: an inserted image is a
 * file under the cache directory; a query answers its DATA column (the file's path), a query of a collection that of each
 * image inserted in it; the type of an image is image/png.
 */
public class MediaStoreProvider extends ContentProvider {
    private final java.util.List<Uri> items = new java.util.ArrayList<>();

    @Override
    public boolean onCreate() {
        return true;
    }

    /** the file behind a media URI */
    public File file(Uri uri) {
        return new File(getContext().getCacheDir(), "media-" + uri.getLastPathSegment() + ".png");
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        Uri item = uri.buildUpon().appendPath(Long.toString(System.nanoTime())).build();
        items.add(item);
        try {
            file(item).createNewFile();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return item;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.MediaColumns.DATA});
        if (android.text.TextUtils.isDigitsOnly(uri.getLastPathSegment())) {
            cursor.addRow(new Object[]{file(uri).getPath()});
        }
        for (Uri item : items) {
            if (item.toString().startsWith(uri + "/")) {
                cursor.addRow(new Object[]{file(item).getPath()});
            }
        }
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        return "image/png";
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        items.remove(uri);
        return file(uri).delete() ? 1 : 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
