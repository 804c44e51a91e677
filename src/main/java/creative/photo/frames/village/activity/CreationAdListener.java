/*
 * Shows the gallery screen's banner ad once an ad has loaded, and hides it when loading fails so
 * no empty ad slot remains.
 */
package creative.photo.frames.village.activity;

import android.view.View;

import com.google.android.gms.ads.AdListener;

class CreationAdListener extends AdListener {
    final CreationActivity activity;

    CreationAdListener(CreationActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(int i) {
        super.onAdFailedToLoad(i);
        // GONE rather than INVISIBLE, so the banner's space is released.
        activity.adView.setVisibility(View.GONE);
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
        activity.adView.setVisibility(View.VISIBLE);
    }
}
