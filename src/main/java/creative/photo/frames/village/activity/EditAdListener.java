/*
 * Calls EditActivity.showInterstitialAd as soon as an ad has loaded; a failed load does nothing,
 * so no interstitial appears.
 */
package creative.photo.frames.village.activity;

import com.google.android.gms.ads.AdListener;

class EditAdListener extends AdListener {
    final EditActivity activity;

    EditAdListener(final EditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded() {
        activity.showInterstitialAd();
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
    }
}
