/*
 * Cancel handler of the text-input dialog on AddtextActivity; it dismisses the dialog and leaves
 * the preview text unchanged.
 */
package creative.photo.frames.village.activity;

import android.content.DialogInterface;

class TextInputCancelListener implements DialogInterface.OnClickListener {
    final AddtextActivity activity;

    TextInputCancelListener(final AddtextActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
