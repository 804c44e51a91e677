/*
 * CANCEL handler of the locked-frame dialog built by FrameClickListener; it dismisses the dialog,
 * so no ad plays and the frame stays locked.
 */
package creative.photo.frames.village.activity;

import android.content.DialogInterface;

class LockedFrameCancelListener implements DialogInterface.OnClickListener {
    final FrameClickListener parent;

    LockedFrameCancelListener(final FrameClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
