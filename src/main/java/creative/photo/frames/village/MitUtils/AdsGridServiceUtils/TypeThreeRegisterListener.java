/*
 * Success callback for one of TrendingAdsDialog's requests; it writes the reply into the dialog's
 * responseText field, replacing any earlier value.
 */
package creative.photo.frames.village.MitUtils.AdsGridServiceUtils;

import com.android.volley.Response;

/**
 * Keeps the raw response text; nothing else is done with it.
 */
class TypeThreeRegisterListener implements Response.Listener<String> {
	final TrendingAdsDialog owner;

	TypeThreeRegisterListener(TrendingAdsDialog trendingAdsDialog) {
		this.owner = trendingAdsDialog;
	}

	@Override
	public void onResponse(String response) {
		owner.responseText = response;
	}
}
