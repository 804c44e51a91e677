/*
 * POST form request to the download-count endpoint whose only parameter, packagename, is this
 * app's package name read from the owner's activity.
 */
package creative.photo.frames.village.MitUtils.AdsGridServiceUtils;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

class DownloadCountRequest extends StringRequest {

    /**
     * Built by sendDownloadCount with DownloadCountResponseListener and DownloadErrorListener,
     * which Volley calls when the request completes.
     */
    DownloadCountRequest(final BackAdsDialog backAdsDialog,final int method,final String url,final Response.Listener<String> listener,final Response.ErrorListener errorListener
    ) {
        super(method, url, listener, errorListener);
        this.owner=backAdsDialog;
    }

    @Override
    public String getBodyContentType() {
        return "application/x-www-form-urlencoded; charset=UTF-8";
    }

    @Override
    protected Map<String, String> getParams() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("packagename", owner.activity.getPackageName());
        return params;
    }

    final BackAdsDialog owner;
}
