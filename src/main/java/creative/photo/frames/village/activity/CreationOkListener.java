/*
 * Confirm-button handler for a dialog on CreationActivity: it hands the work to the activity's
 * deleteSelected and then closes the dialog, keeping no state beyond the activity reference.
 */
package creative.photo.frames.village.activity;

import android.content.DialogInterface;

class CreationOkListener implements DialogInterface.OnClickListener {
    final CreationActivity activity;

    CreationOkListener(final CreationActivity activity) {
        this.activity = activity;
    }

    /**
     * Deletes the selected pictures before the dialog is dismissed.
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.deleteSelected();
        dialog.dismiss();
    }
}
