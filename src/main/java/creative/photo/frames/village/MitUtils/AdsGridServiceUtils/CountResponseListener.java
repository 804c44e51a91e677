/*
 * Stores a click-count response body in owner.responseText, overwriting any earlier download-count
 * or click-count body; nothing else reacts to it.
 */
package creative.photo.frames.village.MitUtils.AdsGridServiceUtils;

import com.android.volley.Response;

class CountResponseListener implements Response.Listener<String> {
    CountResponseListener(BackAdsDialog backAdsDialog) {
        this.owner=backAdsDialog;
    }
    final BackAdsDialog owner;
    @Override
    public void onResponse(String response) {
        owner.responseText = response;

    }
}
