/*
 * Reads and writes boolean flags in one private preferences file named after the package, so every
 * key shares that file.
 */
package creative.photo.frames.village.utils;

import android.content.Context;

/**
 * Boolean settings kept in the preferences file named after the package.
 */
public class PreferenceUtils {

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        return context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE).getBoolean(key, defValue);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        // apply saves in the background and returns at once; a following getBoolean already sees
        // the new value.
        context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE).edit().putBoolean(key, value).apply();
    }
}
