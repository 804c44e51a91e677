/*
 * Passes the body of a successful ads-list response to owner.parseAds, which fills and shows the
 * list, then logs that body at error level.
 */
package creative.photo.frames.village.MitUtils.AdsGridServiceUtils;

import android.util.Log;

import com.android.volley.Response;

class AdsResponseListener implements Response.Listener<String> {
    final BackAdsDialog owner;
    AdsResponseListener(BackAdsDialog backAdsDialog) {
        this.owner = backAdsDialog;
    }

    @Override
    public void onResponse(String response) {
        owner.parseAds(response);
        Log.e("onResponse: ", "Back diloge Respons...:::>>  "+response );

    }
}
