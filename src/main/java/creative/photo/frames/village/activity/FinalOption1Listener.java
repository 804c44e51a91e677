package creative.photo.frames.village.activity;

import android.content.DialogInterface;

import creative.photo.frames.village.utils.ShapeStore;

class FinalOption1Listener implements DialogInterface.OnClickListener {
    final FinalActivity activity;

    FinalOption1Listener(final FinalActivity activity) {
        this.activity = activity;
    }

    /**
     * Saves the finished picture when there is one; the dialog closes either way.
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (ShapeStore.finalImage != null)
            activity.saveImage(ShapeStore.finalImage);
        dialog.dismiss();
    }
}
