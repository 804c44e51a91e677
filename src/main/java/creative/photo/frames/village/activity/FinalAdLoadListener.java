/*
 * Calls FinalActivity.showAds once an ad has loaded; a failed load does nothing, and this listener
 * starts no retry.
 */
package creative.photo.frames.village.activity;

import com.google.android.gms.ads.AdListener;

class FinalAdLoadListener extends AdListener {
    final FinalActivity activity;

    FinalAdLoadListener(final FinalActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded() {
        activity.showAds();
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
    }
}
