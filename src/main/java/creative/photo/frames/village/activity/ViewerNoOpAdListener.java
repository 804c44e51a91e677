/*
 * Ad listener for the creation viewer that ignores both load outcomes, leaving the ad view's
 * visibility unchanged.
 */
package creative.photo.frames.village.activity;

import com.google.android.gms.ads.AdListener;

class ViewerNoOpAdListener extends AdListener {
    final CreationViewActivity activity;

    ViewerNoOpAdListener(CreationViewActivity creationViewActivity) {
        activity = creationViewActivity;
    }

    @Override
    public void onAdLoaded() {

    }

    @Override
    public void onAdFailedToLoad(int i) {

    }
}
