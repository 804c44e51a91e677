/*
 * Builds the form body of TrendingAdsDialog's click report from the dialog's activity package and
 * its clickedPackageName field. getBodyContentType tells Volley to send the getParams pairs
 * form-encoded.
 */
package creative.photo.frames.village.MitUtils.AdsGridServiceUtils;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * Form-encoded click report naming both this app and the clicked app.
 */
class TypeThreeClickRequest extends StringRequest {
	final TrendingAdsDialog owner;

	TypeThreeClickRequest(TrendingAdsDialog trendingAdsDialog, int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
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
		// The app the click came from, that is, this app's own package.
		params.put("frompackagename", owner.activity.getPackageName());
		// Read when sent, so it carries the most recently clicked package.
		params.put("clickedpackagename", owner.clickedPackageName);
		return params;
	}
}
