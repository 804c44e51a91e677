/*
 * Toggles the FinalActivity banner from ad load results: adView becomes visible once an ad loads,
 * and a failed load sets it to GONE so it takes no layout space.
 */
package creative.photo.frames.village.activity;

import android.view.View;

import com.google.android.gms.ads.AdListener;

class FinalAdListener extends AdListener {
    final FinalActivity activity;

    FinalAdListener(final FinalActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        super.onAdFailedToLoad(errorCode);
        activity.adView.setVisibility(View.GONE);
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
        activity.adView.setVisibility(View.VISIBLE);
    }
}
