/*
 * Logs a failed ads-list request; parseAds is then not called, so the dialog's list never gets an
 * adapter and only the buttons show.
 */
package creative.photo.frames.village.MitUtils.AdsGridServiceUtils;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class AdsErrorListener implements Response.ErrorListener {
	final BackAdsDialog owner;

	AdsErrorListener(BackAdsDialog backAdsDialog) {
		this.owner=backAdsDialog;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		Log.e("Error Grid Ads", "==>" + error.getMessage());
	}
}
