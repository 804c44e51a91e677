/*
 * Passes the successful reply text of the list request straight to the owning loader's parseAds,
 * which does all the checking.
 */
package creative.photo.frames.village.MitUtils.AdsGridServiceUtils;

import com.android.volley.Response;

class ListAdsResponseListener implements Response.Listener<String> {
    final ListAdsLoader owner;

    ListAdsResponseListener(ListAdsLoader listAdsLoader) {
        this.owner = listAdsLoader;
    }

    @Override
    public void onResponse(String response) {
        owner.parseAds(response);
    }
}
