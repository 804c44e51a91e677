/*
 * Stores the download-count response body in owner.responseText, the same field
 * CountResponseListener writes, so the field holds whichever body arrived last.
 */
package creative.photo.frames.village.MitUtils.AdsGridServiceUtils;

import com.android.volley.Response;

class DownloadCountResponseListener implements Response.Listener<String> {
    final BackAdsDialog owner;

    DownloadCountResponseListener(BackAdsDialog backAdsDialog) {
        this.owner=backAdsDialog;
    }

    @Override
    public void onResponse(String response) {
        owner.responseText = response;


    }
}
