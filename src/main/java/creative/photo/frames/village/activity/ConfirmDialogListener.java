/*
 * Positive-button handler for the creation viewer's dialog: it asks the activity to delete the
 * file on the current page, then closes the dialog.
 */
package creative.photo.frames.village.activity;

import android.content.DialogInterface;

class ConfirmDialogListener implements DialogInterface.OnClickListener {
    final CreationViewActivity activity;

    ConfirmDialogListener(CreationViewActivity creationViewActivity) {
        activity = creationViewActivity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        activity.deleteCurrentFile();
        dialogInterface.dismiss();
    }
}
