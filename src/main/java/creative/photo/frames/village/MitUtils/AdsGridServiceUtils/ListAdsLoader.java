/*
 * Fetches the recommended-app list as soon as the loader is built, but only while the device is
 * connected. The service's base address comes from LoadMakSekure. The reply comes back through
 * ListAdsResponseListener into parseAds, which casts the activity to AdsLoadListener, so the
 * activity passed in must implement it. Click reports go through sendClickCount, which stores the
 * package for ClickTrackRequest to read. Both kinds of request are queued on AppController's
 * queue, so their callbacks arrive later, never during these calls.
 */
package creative.photo.frames.village.MitUtils.AdsGridServiceUtils;

import android.app.Activity;

import com.android.volley.Request;

import creative.photo.frames.village.MitUtils.LoadMakSekure;
import creative.photo.frames.village.utils.ConnectivityReceiver;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Loads the recommended apps for a screen that implements AdsLoadListener and reports clicks on
 * them. The list is handed on only when the service answers success 1 with at least one entry.
 */
public class ListAdsLoader {

    /**
     * Read by ListAdsRequest for the package name and by parseAds for the callback.
     */
    Activity activity;
    String clickedPackage = "";
    /**
     * Set once in the constructor, before any request is built from it.
     */
    private String baseUrl = "";

    public ListAdsLoader(Activity activity) {
        this.activity = activity;
        baseUrl = new LoadMakSekure(this.activity).KetchAdsService();
        // Offline, nothing is requested and the list stays hidden.
        if (ConnectivityReceiver.isConnected())
            requestAds();
    }

    private void requestAds() {
        try {
            // baseUrl is joined by plain concatenation, so it must end with a path separator.
            String url = baseUrl + "getad.php";
            ListAdsRequest listAdsRequest = new ListAdsRequest(
                    this, Request.Method.POST, url,
                    new ListAdsResponseListener(this),
                    new ListAdsErrorListener(this));

            AppController.getInstance().addToRequestQueue(listAdsRequest);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A reply that fails to parse is not handed on, even if some entries were read.
     */
    final void parseAds(String response) {
        ArrayList<AdItem> adItems = new ArrayList<>();
        try {
            JSONObject jObj = new JSONObject(response);
            // Any other success value hands nothing on; a missing "success" or "data" key throws
            // JSONException, which is only printed.
            if (jObj.getInt("success") == 1) {
                JSONArray jsonArray = jObj.getJSONArray("data");
                // Each entry must carry app_name, package_name and app_icon; one missing field
                // aborts the whole list.
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    AdItem adItem = new AdItem();
                    adItem.setAppName(jsonObject.getString("app_name"));
                    adItem.setPackageName(jsonObject.getString("package_name"));
                    adItem.setAppIcon(jsonObject.getString("app_icon"));
                    adItems.add(adItem);
                }
                // An activity that does not implement AdsLoadListener makes this cast throw
                // ClassCastException, which is not caught here.
                if (adItems.size() > 0)
                    ((AdsLoadListener) activity).onAdsLoaded(adItems);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void sendClickCount(String clickedPackage) {
        // Stored in a field because ClickTrackRequest reads it when the request is sent.
        this.clickedPackage = clickedPackage;
        try {
            String url = baseUrl + "updatecount.php";
            // The reply is not used; a failure is only logged.
            ClickTrackRequest clickTrackRequest = new ClickTrackRequest(
                    this, Request.Method.POST, url,
                    null,
                    new ListAdsErrorListener(this));

            AppController.getInstance().addToRequestQueue(clickTrackRequest);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
