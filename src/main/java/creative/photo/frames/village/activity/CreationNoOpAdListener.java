/*
 * Ad listener for the gallery screen that ignores both load outcomes, so the ad view's visibility
 * stays as it was.
 */
package creative.photo.frames.village.activity;

import com.google.android.gms.ads.AdListener;

class CreationNoOpAdListener extends AdListener {
    final CreationActivity activity;

    CreationNoOpAdListener(CreationActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onAdLoaded() {

    }

    @Override
    public void onAdFailedToLoad(int i) {

    }
}
