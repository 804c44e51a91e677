/*
 * Error callback for TrendingAdsDialog's requests; it only writes the error message to the log,
 * and nothing is passed back to the dialog.
 */
package creative.photo.frames.village.MitUtils.AdsGridServiceUtils;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class TypeThreeErrorListener implements Response.ErrorListener {
	final TrendingAdsDialog owner;

	TypeThreeErrorListener(TrendingAdsDialog trendingAdsDialog) {
		this.owner = trendingAdsDialog;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		// Only logs the failure, so the ad list stays hidden.
		Log.e("Error Trending Ads", "==>" + error.getMessage());
	}
}
