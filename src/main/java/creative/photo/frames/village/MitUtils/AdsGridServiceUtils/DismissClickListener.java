/*
 * Handler for the back dialog's no button: it dismisses the dialog and leaves the activity
 * running, so the user stays where they were.
 */
package creative.photo.frames.village.MitUtils.AdsGridServiceUtils;

import android.app.Dialog;
import android.view.View;

class DismissClickListener implements View.OnClickListener {
    DismissClickListener(final BackAdsDialog owner,final Dialog dialog) {

        this.owner=owner;
        this.dialog=dialog;
    }

    @Override
    public void onClick(View view) {


        dialog.dismiss();
    }
    final BackAdsDialog owner;
    final Dialog dialog;
}
