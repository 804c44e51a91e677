/*
 * Negative-button handler for a dialog shown from FinalActivity; a click dismisses the dialog and
 * calls nothing on the activity.
 */
package creative.photo.frames.village.activity;

import android.content.DialogInterface;

class FinalCancelListener implements DialogInterface.OnClickListener {
    final FinalActivity activity;

    FinalCancelListener(final FinalActivity activity) {
        this.activity = activity;
    }

    /**
     * Cancel button: closes the dialog and saves nothing.
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
