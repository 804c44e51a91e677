/*
 * Supplies the form parameters that ListAdsLoader's list request posts. Volley builds the body
 * from getParams and labels it with getBodyContentType. The package name is read from the loader's
 * activity when the body is built.
 */
package creative.photo.frames.village.MitUtils.AdsGridServiceUtils;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * Form-encoded request for the recommended-apps list (ad type "1") of this package.
 */
class ListAdsRequest extends StringRequest {
    final ListAdsLoader owner;

    ListAdsRequest(ListAdsLoader listAdsLoader, int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        this.owner = listAdsLoader;
    }

    @Override
    public String getBodyContentType() {
        return "application/x-www-form-urlencoded; charset=UTF-8";
    }

    @Override
    protected Map<String, String> getParams() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("packagename", owner.activity.getPackageName());
        // Fixed at "1" here; the dialog's list request sends "3".
        params.put("adtype", "1");
        return params;
    }
}
