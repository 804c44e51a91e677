package creative.photo.frames.village.activity;

import android.content.DialogInterface;

class CreationCancelListener implements DialogInterface.OnClickListener {
    final CreationActivity activity;

    CreationCancelListener(final CreationActivity activity) {
        this.activity = activity;
    }

    /**
     * Cancel only dismisses the dialog; the image is not saved.
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
