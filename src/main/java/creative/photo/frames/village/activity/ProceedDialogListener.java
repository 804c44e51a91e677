/*
 * Confirms leaving the editor: it hides the shape, sticker and clip-art controls, captures the
 * edit and sticker layers into a shared final image, and then opens the final screen.
 */
package creative.photo.frames.village.activity;

import android.content.DialogInterface;
import android.content.Intent;

import creative.photo.frames.village.utils.ShapeStore;

class ProceedDialogListener implements DialogInterface.OnClickListener {
    final EditActivity activity;

    ProceedDialogListener(EditActivity editActivity) {
        activity = editActivity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        activity.hideShapeControls();
        activity.hideStickerControls();
        activity.hideClipArtControls();
        // The captured image reaches the next screen through ShapeStore's static field, not
        // through the intent.
        ShapeStore.finalImage = ShapeStore.captureLayers(activity.editLayer, activity.stickerLayer);
        activity.startActivity(new Intent(activity, FinalActivity.class));
        dialogInterface.dismiss();
    }
}
