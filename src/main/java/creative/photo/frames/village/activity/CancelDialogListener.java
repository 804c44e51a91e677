/*
 * Dialog button handler for the editing screen whose click only dismisses the dialog and leaves
 * the editing state untouched.
 */
package creative.photo.frames.village.activity;

import android.content.DialogInterface;

class CancelDialogListener implements DialogInterface.OnClickListener {
    final EditActivity activity;

    CancelDialogListener(EditActivity editActivity) {
        activity = editActivity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
