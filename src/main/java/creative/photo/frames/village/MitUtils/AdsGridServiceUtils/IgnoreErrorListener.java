/*
 * Drops click-count errors; the tapped app still opens, because AdItemClickListener calls openApp
 * regardless of this request's outcome.
 */
package creative.photo.frames.village.MitUtils.AdsGridServiceUtils;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class IgnoreErrorListener implements Response.ErrorListener {
    final BackAdsDialog owner;
    IgnoreErrorListener(final BackAdsDialog backAdsDialog){
        this.owner=backAdsDialog;
    }
    @Override
    public void onErrorResponse(VolleyError error) {

    }
}
