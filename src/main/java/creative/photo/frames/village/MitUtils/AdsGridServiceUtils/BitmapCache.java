/*
 * Serves as the in-memory image cache of a Volley ImageLoader, keyed by URL. LruCache evicts the
 * least recently used bitmaps once their summed size passes the limit.
 */
package creative.photo.frames.village.MitUtils.AdsGridServiceUtils;

import android.graphics.Bitmap;
import android.util.LruCache;

import com.android.volley.toolbox.ImageLoader;

/**
 * Keeps the fetched ad icons in memory, up to an eighth of the app's maximum memory, counted in
 * kilobytes.
 */
public class BitmapCache extends LruCache<String, Bitmap> implements ImageLoader.ImageCache {

    public BitmapCache() {
        // E.g. a 256 MB heap gives 262144 KB / 8 = 32768 KB, in the same unit sizeOf reports.
        super((int) (Runtime.getRuntime().maxMemory() / 1024 / 8));
    }

    @Override
    protected int sizeOf(String key, Bitmap bitmap) {
        return bitmap.getByteCount() / 1024;
    }

    @Override
    public Bitmap getBitmap(String url) {
        return get(url);
    }

    @Override
    public void putBitmap(String url, Bitmap bitmap) {
        put(url, bitmap);
    }
}
