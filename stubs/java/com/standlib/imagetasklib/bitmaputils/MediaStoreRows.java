package com.standlib.imagetasklib.bitmaputils;

import android.content.Context;
import android.net.Uri;

/**
 * Stand-in for the image-task library's media-store helper.
 */
public final class MediaStoreRows {

    private MediaStoreRows() {
    }

    /**
     * Deletes the image row the camera step inserted for a picture it did not take.
     */
    public static void delete(Context context, Uri uri) {
        if (uri != null) {
            context.getContentResolver().delete(uri, null, null);
        }
    }
}
