/*
 * Dialog button handler for FinalActivity whose click closes the dialog and leaves both the
 * activity and the finished picture untouched.
 */
package creative.photo.frames.village.activity;

import android.content.DialogInterface;

class FinalDismissListener implements DialogInterface.OnClickListener {
    final FinalActivity activity;

    FinalDismissListener(final FinalActivity activity) {
        this.activity = activity;
    }

    /**
     * Closes the dialog without setting the wallpaper.
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
