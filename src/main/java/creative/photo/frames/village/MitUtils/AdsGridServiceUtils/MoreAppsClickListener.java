/*
 * Handler for the more button: it dismisses the dialog and then passes the owner's activity to
 * AdClickTracker.openMoreApps, without finishing the activity.
 */
package creative.photo.frames.village.MitUtils.AdsGridServiceUtils;

import android.app.Dialog;
import android.view.View;

import creative.photo.frames.village.MitUtils.AdClickTracker;

class MoreAppsClickListener implements View.OnClickListener {

    MoreAppsClickListener(BackAdsDialog backAdsDialog, Dialog dialog) {
        this.owner=backAdsDialog;
        this.dialog=dialog;
    }
    final BackAdsDialog owner;
    final Dialog dialog;
    @Override
    public void onClick(View v) {
        dialog.dismiss();
        AdClickTracker.openMoreApps(owner.activity);
    }
}
