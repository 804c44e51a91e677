package creative.photo.frames.village.MitUtils.AdsGridServiceUtils;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Errors from the download and click requests are deliberately not handled.
 */
class TrendingErrorListener implements Response.ErrorListener {
	TrendingErrorListener(TrendingAdsDialog trendingAdsDialog) {
		owner=trendingAdsDialog;
	}
	final TrendingAdsDialog owner;
	@Override
	public void onErrorResponse(VolleyError error) {
	}
}
