/*
 * Drops download-count errors; the counted flag was already set before sending, so later dialogs
 * do not resend the count.
 */
package creative.photo.frames.village.MitUtils.AdsGridServiceUtils;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class DownloadErrorListener implements Response.ErrorListener {
    DownloadErrorListener(BackAdsDialog backAdsDialog) {
        this.owner=backAdsDialog;
    }
    final BackAdsDialog owner;
    @Override
    public void onErrorResponse(VolleyError error) {
    }
}
