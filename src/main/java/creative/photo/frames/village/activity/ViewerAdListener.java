/*
 * Shows the viewer screen's banner ad once an ad loads, and hides it from the layout if loading
 * fails so a failed ad leaves no blank space.
 */
package creative.photo.frames.village.activity;

import android.view.View;

import com.google.android.gms.ads.AdListener;

class ViewerAdListener extends AdListener {
    final CreationViewActivity activity;

    ViewerAdListener(CreationViewActivity creationViewActivity) {
        super();
        activity = creationViewActivity;
    }

    @Override
    public void onAdFailedToLoad(int i) {
        super.onAdFailedToLoad(i);
        activity.adView.setVisibility(View.GONE);
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
        activity.adView.setVisibility(View.VISIBLE);
    }
}
