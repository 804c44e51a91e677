/*
 * Sends the same form body as ClickCountRequest, but it is owned by a ListAdsLoader, whose
 * activity and clickedPackage fields supply frompackagename and clickedpackagename.
 */
package creative.photo.frames.village.MitUtils.AdsGridServiceUtils;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

class ClickTrackRequest extends StringRequest {
ClickTrackRequest(ListAdsLoader listAdsLoader, int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener)
 {
	 super(method, url, listener, errorListener);
	 this.owner=listAdsLoader;
 }
    final ListAdsLoader owner;
    @Override
    public String getBodyContentType() {
        return "application/x-www-form-urlencoded; charset=UTF-8";
    }
    @Override
    protected Map<String, String> getParams() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("frompackagename", owner.activity.getPackageName());
        // Read when Volley builds the body, so the owner's field must be set before the request is
        // queued.
        params.put("clickedpackagename", owner.clickedPackage);
        return params;
    }
}
