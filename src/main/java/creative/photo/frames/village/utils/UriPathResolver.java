/*
 * Resolves a picked picture's path to a readable file path, falling back to a MediaStore lookup.
 */
package creative.photo.frames.village.utils;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;

/**
 * Turns the path of a picked picture into a file path: a file path is kept as it is, and the path
 * of a MediaStore content Uri (such as /external/images/media/12) is looked up for its file.
 */
public class UriPathResolver {

    public static String resolve(Context context, String path) {
        if (path == null || new File(path).exists())
            return path;
        Uri uri = Uri.parse("content://" + MediaStore.AUTHORITY + path);
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null);
            // Only a first row with a non-null DATA column replaces the path. If the query fails
            // or finds nothing, the input comes back unchanged, and finally always closes the
            // cursor.
            if (cursor != null && cursor.moveToFirst() && cursor.getString(0) != null)
                return cursor.getString(0);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null)
                cursor.close();
        }
        return path;
    }
}
