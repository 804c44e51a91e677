package creative.photo.frames.village.activity;

import android.content.DialogInterface;

import creative.photo.frames.village.utils.ShapeStore;

class FinalOption3Listener implements DialogInterface.OnClickListener {
    final FinalActivity activity;

    FinalOption3Listener(final FinalActivity activity) {
        this.activity = activity;
    }

    /**
     * Sets the finished picture as wallpaper when there is one; the dialog closes either way.
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (ShapeStore.finalImage != null)
            activity.setAsWallpaper(ShapeStore.finalImage);
        dialog.dismiss();
    }
}
