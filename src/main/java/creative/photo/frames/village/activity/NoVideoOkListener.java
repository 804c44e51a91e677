/*
 * OK handler of the no-video dialog from FrameClickListener; it dismisses the dialog and leaves
 * the tapped frame locked.
 */
package creative.photo.frames.village.activity;

import android.content.DialogInterface;

class NoVideoOkListener implements DialogInterface.OnClickListener {
    final FrameClickListener parent;

    NoVideoOkListener(final FrameClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
