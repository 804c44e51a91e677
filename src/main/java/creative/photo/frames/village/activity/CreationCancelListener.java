package creative.photo.frames.village.activity;

import android.content.DialogInterface;

class CreationCancelListener implements DialogInterface.OnClickListener {
    final CreationActivity activity;

    CreationCancelListener(final CreationActivity activity) {
        this.activity = activity;
    }

    /**
     * Cancel only dismisses the dialog; no picture is deleted.
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
