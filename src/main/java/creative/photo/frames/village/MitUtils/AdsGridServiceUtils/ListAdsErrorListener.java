/*
 * Error callback for the requests of ListAdsLoader, used for both the list fetch and the click
 * reports; it writes the error message to the log and does nothing more.
 */
package creative.photo.frames.village.MitUtils.AdsGridServiceUtils;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class ListAdsErrorListener implements Response.ErrorListener {
    final ListAdsLoader owner;

    ListAdsErrorListener(ListAdsLoader listAdsLoader) {
        this.owner = listAdsLoader;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // Only logs the failure, so the list stays hidden.
        Log.e("Error List Ads", "==>" + error.getMessage());
    }
}
