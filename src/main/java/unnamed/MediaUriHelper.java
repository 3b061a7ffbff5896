/*
 * Wraps MediaStore access (Android Q and later) to the shared image and download collections. Each
 * find method queries a collection, takes the first column of the first row as the row id, appends
 * it to the collection Uri and returns null if nothing matches. The getOrInsert methods return
 * that Uri when found and otherwise insert a new row from their arguments. deleteDownload deletes
 * whatever findDownload returns.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

@RequiresApi(api = Build.VERSION_CODES.Q)
public class MediaUriHelper {

    private static final Uri imagesUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;

    private static final Uri downloadsUri = MediaStore.Downloads.EXTERNAL_CONTENT_URI;

    /**
     * Returns the existing row's Uri if the query yields one, otherwise the Uri from insert, which
     * ContentResolver may return as null on failure.
     */
    public static Uri getOrInsertImage(String title, String fileName, String relativePath) {
        Uri uri = null;
        ContentResolver resolver = AppHelper2.getApplication().getContentResolver();
        Cursor cursor = resolver.query(imagesUri, new String[] {}, StringDecoder.decode(new byte[] {}, new byte[] {}), new String[] {}, null);
        if (cursor != null && cursor.moveToFirst()) {
            long id = cursor.getLong(0);
            // withAppendedId adds the id as the last path segment, so an id of 42 gives the images
            // collection Uri followed by "/42".
            uri = ContentUris.withAppendedId(imagesUri, id);
            StringDecoder.decode(new byte[] {}, new byte[] {});
            StringDecoder.decode(new byte[] {}, new byte[] {});
            uri.toString();
        }
        // The cursor is closed whether or not a row was found, before any insert runs.
        if (cursor != null) {
            cursor.close();
        }
        if (uri != null) {
            return uri;
        }
        ContentValues values = new ContentValues();
        values.put(StringDecoder.decode(new byte[] {}, new byte[] {}), title);
        values.put(StringDecoder.decode(new byte[] {}, new byte[] {}), fileName);
        values.put(StringDecoder.decode(new byte[] {}, new byte[] {}), relativePath);
        values.put(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {} ));
        return resolver.insert(imagesUri, values);
    }

    /**
     * Note the argument order here is fileName then title, the reverse of getOrInsertImage; each
     * value goes under its own decoded column name.
     */
    public static Uri getOrInsertDownload(String fileName, String title, String mimeType, String relativePath) {
        Uri uri = null;
        ContentResolver resolver = AppHelper2.getApplication().getContentResolver();
        Cursor cursor = resolver.query(downloadsUri, new String[] {}, StringDecoder.decode(new byte[] {}, new byte[] {}), new String[] {}, null);
        if (cursor != null && cursor.moveToFirst()) {
            long id = cursor.getLong(0);
            uri = ContentUris.withAppendedId(downloadsUri, id);
            StringDecoder.decode(new byte[] {}, new byte[] {});
            StringDecoder.decode(new byte[] {}, new byte[] {});
            uri.toString();
        }
        if (cursor != null) {
            cursor.close();
        }
        if (uri != null) {
            return uri;
        }
        ContentValues values = new ContentValues();
        values.put(StringDecoder.decode(new byte[] {}, new byte[] {}), fileName);
        values.put(StringDecoder.decode(new byte[] {}, new byte[] {}), title);
        values.put(StringDecoder.decode(new byte[] {}, new byte[] {}), mimeType);
        values.put(StringDecoder.decode(new byte[] {}, new byte[] {}), relativePath);

        return resolver.insert(downloadsUri, values);
    }


    /**
     * Does nothing when findDownload returns null; otherwise deletes the single item addressed by
     * the returned Uri, with no extra selection.
     */
    public static void deleteDownload(String fileName) {
        ContentResolver resolver = AppHelper2.getApplication().getContentResolver();
        Uri uri = findDownload(fileName);
        if (uri != null) {
            resolver.delete(uri, null, null);
        }
    }

    /**
     * Returns null when the resolver gives no cursor or the cursor is empty; with several matching
     * rows only the first is used.
     */
    @Nullable
    public static Uri findImage(String fileName) {
        Uri uri = null;
        ContentResolver resolver = AppHelper2.getApplication().getContentResolver();
        Cursor cursor = resolver.query(imagesUri, new String[] {}, StringDecoder.decode(new byte[] {}, new byte[] {}), new String[] {}, null);
        if (cursor != null && cursor.moveToFirst()) {
            long id = cursor.getLong(0);
            uri = ContentUris.withAppendedId(imagesUri, id);
            StringDecoder.decode(new byte[] {}, new byte[] {});
            String message = StringDecoder.decode(new byte[] {}, new byte[] {}) + uri.toString();
        }
        if (cursor != null) {
            cursor.close();
        }
        return uri;
    }


    /**
     * Same lookup as findImage but against the downloads collection; deleteDownload depends on it
     * to locate the row to remove.
     */
    @Nullable
    public static Uri findDownload(String fileName) {
        Uri uri = null;
        ContentResolver resolver = AppHelper2.getApplication().getContentResolver();
        Cursor cursor = resolver.query(downloadsUri, new String[] {}, StringDecoder.decode(new byte[] {}, new byte[] {}), new String[] {}, null);
        if (cursor != null && cursor.moveToFirst()) {
            long id = cursor.getLong(0);
            uri = ContentUris.withAppendedId(downloadsUri, id);
            StringDecoder.decode(new byte[] {}, new byte[] {});
            String message = StringDecoder.decode(new byte[] {}, new byte[] {}) + uri.toString();
        }
        if (cursor != null) {
            cursor.close();
        }
        return uri;
    }

}
