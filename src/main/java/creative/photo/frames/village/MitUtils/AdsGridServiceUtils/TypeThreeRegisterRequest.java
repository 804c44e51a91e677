/*
 * Gives the form body of a TrendingAdsDialog request that carries only this app's package name.
 * Volley calls getParams when it builds the body and posts it with the form content type below.
 */
package creative.photo.frames.village.MitUtils.AdsGridServiceUtils;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * Form-encoded request that sends this app's package name so the service can count a download.
 */
class TypeThreeRegisterRequest extends StringRequest {
	final TrendingAdsDialog owner;

	TypeThreeRegisterRequest(TrendingAdsDialog trendingAdsDialog, int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
		super(method, url, listener, errorListener);
		this.owner = trendingAdsDialog;
	}

	@Override
	public String getBodyContentType() {
		return "application/x-www-form-urlencoded; charset=UTF-8";
	}

	@Override
	protected Map<String, String> getParams() {
		Map<String, String> params = new HashMap<String, String>();
		// No ad type is sent, unlike the list requests.
		params.put("packagename", owner.activity.getPackageName());
		return params;
	}
}
