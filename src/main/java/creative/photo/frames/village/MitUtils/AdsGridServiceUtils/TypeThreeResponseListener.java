/*
 * Hands a successful reply to TrendingAdsDialog's parseAds unchanged; all parsing and checks
 * happen there.
 */
package creative.photo.frames.village.MitUtils.AdsGridServiceUtils;

import com.android.volley.Response;

class TypeThreeResponseListener implements Response.Listener<String> {
	final TrendingAdsDialog owner;

	TypeThreeResponseListener(TrendingAdsDialog trendingAdsDialog) {
		this.owner = trendingAdsDialog;
	}

	@Override
	public void onResponse(String response) {
		owner.parseAds(response);
	}
}
