package creative.photo.frames.village.activity;

import android.content.DialogInterface;

import creative.photo.frames.village.utils.ShapeStore;

class FinalOption3Listener implements DialogInterface.OnClickListener {
    final FinalActivity activity;

    FinalOption3Listener(final FinalActivity activity) {
        this.activity = activity;
    }

    /**
     * Records option "3" for the current shape when one is set; the dialog closes either way.
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (ShapeStore.currentShape != null)
            activity.tracker.record(ShapeStore.currentShape, "3");
        dialog.dismiss();
    }
}
