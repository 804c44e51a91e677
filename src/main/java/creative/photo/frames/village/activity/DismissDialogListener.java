/*
 * Dialog button handler for the creation viewer that only dismisses the dialog, so choosing it
 * leaves the current file in place.
 */
package creative.photo.frames.village.activity;

import android.content.DialogInterface;

class DismissDialogListener implements DialogInterface.OnClickListener {
    final CreationViewActivity activity;

    DismissDialogListener(CreationViewActivity creationViewActivity) {
        activity = creationViewActivity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
