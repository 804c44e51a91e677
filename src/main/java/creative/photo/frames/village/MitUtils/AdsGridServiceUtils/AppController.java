/*
 * Application subclass that stores itself in a static field during onCreate and lazily builds a
 * single Volley request queue and image loader, so other code can queue requests through
 * getInstance. getInstance returns null until onCreate has run.
 */
package creative.photo.frames.village.MitUtils.AdsGridServiceUtils;

import android.app.Application;
import android.text.TextUtils;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.Volley;

public class AppController extends Application {

    public static final String TAG = AppController.class
            .getSimpleName();

    private RequestQueue requestQueue;
    private ImageLoader imageLoader;

    private static AppController mInstance;

    public static synchronized AppController getInstance() {
        return mInstance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mInstance = this;
    }

    public RequestQueue getRequestQueue() {
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(getApplicationContext());
        }

        return requestQueue;
    }

    public ImageLoader getImageLoader() {
        // Called for its side effect, so requestQueue is non-null before the image loader is built
        // on it.
        getRequestQueue();
        if (imageLoader == null) {
            imageLoader = new ImageLoader(
                    requestQueue, new BitmapCache());
        }
        return imageLoader;
    }

    /**
     * A null or empty tag falls back to TAG, the tag the one-argument overload always sets, so
     * cancelPendingRequests(TAG) reaches both kinds.
     */
    public <T> void addToRequestQueue(Request<T> req, String tag) {
        // set the default tag if tag is empty
        req.setTag(TextUtils.isEmpty(tag) ? TAG : tag);
        getRequestQueue().add(req);
    }

    public <T> void addToRequestQueue(Request<T> req) {
        req.setTag(TAG);
        getRequestQueue().add(req);
    }

    public void cancelPendingRequests(Object tag) {
        // Does nothing when no queue has been built yet, since no request can be pending then.
        if (requestQueue != null) {
            requestQueue.cancelAll(tag);
        }
    }
}
