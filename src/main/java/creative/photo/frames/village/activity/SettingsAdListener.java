/*
 * Ad listener for SettingsActivity whose load and failure callbacks are both empty, so ad events
 * change nothing on screen.
 */
package creative.photo.frames.village.activity;

import com.google.android.gms.ads.AdListener;

class SettingsAdListener extends AdListener {
    final SettingsActivity activity;

    SettingsAdListener(final SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded() {
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
    }
}
