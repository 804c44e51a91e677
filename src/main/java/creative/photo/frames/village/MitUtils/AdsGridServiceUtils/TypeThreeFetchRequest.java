/*
 * Supplies the form body of the dialog's list request. The body holds this app's package name,
 * read from the dialog's activity when Volley builds it, and a fixed ad type.
 */
package creative.photo.frames.village.MitUtils.AdsGridServiceUtils;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * Form-encoded request for the trending ad list of this package.
 */
class TypeThreeFetchRequest extends StringRequest {
	final TrendingAdsDialog owner;

	TypeThreeFetchRequest(TrendingAdsDialog trendingAdsDialog, int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
		super(method, url, listener, errorListener);
		this.owner = trendingAdsDialog;
	}

	@Override
	public String getBodyContentType() {
		// Matches Volley's default UTF-8 encoding of the params.
		return "application/x-www-form-urlencoded; charset=UTF-8";
	}

	@Override
	protected Map<String, String> getParams() {
		Map<String, String> params = new HashMap<String, String>();
		params.put("packagename", owner.activity.getPackageName());
		// The service receives "3" as the ad type for this dialog.
		params.put("adtype", "3");
		return params;
	}
}
