/*
 * Loads a picture in two passes: a bounds-only read picks a power-of-two sample size, then a real
 * decode runs, followed by an exact rescale if the result is still too large.
 */
package creative.photo.frames.village.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

/**
 * Decodes the picture at a file Uri or plain path Uri, scaled down so its longer side is at most
 * MAX_SIZE pixels. Returns null when the file cannot be decoded.
 */
public class BitmapDecoder {
    private static final int MAX_SIZE = 1024;

    public static Bitmap decode(Uri uri) {
        String path = uri.getPath();
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // With inJustDecodeBounds set, this call only fills outWidth and outHeight and allocates
        // no pixels.
        BitmapFactory.decodeFile(path, options);

        int longer = Math.max(options.outWidth, options.outHeight);
        int sampleSize = 1;
        // For a 5000 by 3000 photo, 5000/2 and 5000/4 are at least 1024 but 5000/8 is not, so the
        // sample size is 4 and the decode gives 1250 by 750.
        while (longer / (sampleSize * 2) >= MAX_SIZE) {
            sampleSize *= 2;
        }
        options.inSampleSize = sampleSize;
        options.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null)
            return null;

        longer = Math.max(bitmap.getWidth(), bitmap.getHeight());
        if (longer <= MAX_SIZE)
            return bitmap;
        // Continuing the example, scale is 1024/1250 = 0.8192, which gives 1024 by 614.
        float scale = (float) MAX_SIZE / longer;
        return Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * scale), Math.round(bitmap.getHeight() * scale), true);
    }
}
