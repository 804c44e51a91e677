package com.standlib.imagetasklib.bitmaputils;

import android.content.Context;
import android.net.Uri;

/**
 * Stand-in for the image-task library's media-store helper.
 */
public final class h {

    private h() {
    }

    /**
     * Deletes the image row the camera step inserted for a picture it did not take.
     */
    public static void b(Context context, Uri uri) {
        if (uri != null) {
            context.getContentResolver().delete(uri, null, null);
        }
    }
}
