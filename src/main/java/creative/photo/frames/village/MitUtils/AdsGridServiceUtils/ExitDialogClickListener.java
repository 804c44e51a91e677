/*
 * Handler for the yes button: it dismisses the dialog first, so its window is gone before the
 * owner's activity is finished.
 */
package creative.photo.frames.village.MitUtils.AdsGridServiceUtils;

import android.app.Dialog;
import android.view.View;

class ExitDialogClickListener implements View.OnClickListener {

    ExitDialogClickListener(BackAdsDialog backAdsDialog,Dialog dialog) {
        this.owner=backAdsDialog;
        this.dialog=dialog;
    }
    final BackAdsDialog owner;
    final Dialog dialog;
    @Override
    public void onClick(View v) {
        dialog.dismiss();
        owner.activity.finish();
    }
}
