/*
 * OK handler of the locked-frame dialog: it reaches EditActivity through the FrameClickListener
 * and its adapter, starts the rewarded ad, then dismisses the dialog.
 */
package creative.photo.frames.village.activity;

import android.content.DialogInterface;

class WatchVideoOkListener implements DialogInterface.OnClickListener {
    final FrameClickListener parent;

    WatchVideoOkListener(final FrameClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        parent.adapter.activity.showRewardedAd();
        dialog.dismiss();
    }
}
