/*
 * Handles a tap on one frame thumbnail in the EditActivity gallery. It records the tapped position
 * in unlockIndex, then applies the frame at once if its flag is 1; otherwise it shows a
 * non-cancelable locked-frame dialog. When a rewarded ad is loaded the dialog offers OK, which
 * starts the ad through WatchVideoOkListener, and CANCEL; with no ad it offers a single OK that
 * just closes it. Both dialogs inflate rewarded_dialoglayout and set the same title margins.
 */
package creative.photo.frames.village.activity;

import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import creative.photo.frames.village.R;

class FrameClickListener implements View.OnClickListener {
    final FrameGalleryAdapter adapter;
    final int position;

    FrameClickListener(final FrameGalleryAdapter adapter, final int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // Set on every tap, even for a frame that is already unlocked, so unlockIndex holds the
        // last tapped position.
        adapter.activity.unlockIndex = position;
        // flags holds Integer objects, so equals(1) compares against a boxed 1: a flag of 1 opens
        // the frame, while any other value, such as 0, leads to a locked dialog; entries must not
        // be null.
        if (adapter.flags[position].equals(1))
            adapter.activity.setFrameImage(position);
        else {
            // adLoaded picks the dialog: true offers the video, false says no video is available.
            if (adapter.activity.adLoaded) {
                AlertDialog.Builder builder =
                        new AlertDialog.Builder(adapter.activity, R.style.AlertNativeStyle);
                View view = LayoutInflater.from(adapter.activity.getApplicationContext())
                        .inflate(R.layout.rewarded_dialoglayout, null);
                TextView txt_titleAlert = view.findViewById(R.id.txt_titleAlert);
                TextView txt_titleMessage = view.findViewById(R.id.txt_titleMessage);
                txt_titleAlert.setText("Locked Frame");
                txt_titleMessage.setText("Watch Video to unlock this frame.");
                // One LayoutParams object serves both text views: full width, content height, a 35
                // pixel left margin and 2 pixels above and below.
                LinearLayout.LayoutParams ll = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                );
                ll.leftMargin = 35;
                ll.topMargin = 2;
                ll.bottomMargin = 2;
                txt_titleAlert.setLayoutParams(ll);
                txt_titleMessage.setLayoutParams(ll);
                builder.setView(view);
                // Not cancelable, so a back press or an outside tap leaves the dialog up and it
                // closes only through its buttons.
                builder.setCancelable(false);

                builder.setPositiveButton("OK", new WatchVideoOkListener(this));

                builder.setNegativeButton("CANCEL", new LockedFrameCancelListener(this));
                builder.show();
            } else {
                AlertDialog.Builder builder =
                        new AlertDialog.Builder(adapter.activity, R.style.AlertNativeStyle);
                View view = LayoutInflater.from(adapter.activity.getApplicationContext())
                        .inflate(R.layout.rewarded_dialoglayout, null);
                TextView txt_titleAlert = view.findViewById(R.id.txt_titleAlert);
                TextView txt_titleMessage = view.findViewById(R.id.txt_titleMessage);
                txt_titleAlert.setText("Locked Frame");
                txt_titleMessage.setText("Currently no video available to watch.");
                LinearLayout.LayoutParams ll = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                );
                ll.leftMargin = 35;
                ll.topMargin = 2;
                ll.bottomMargin = 2;
                txt_titleAlert.setLayoutParams(ll);
                txt_titleMessage.setLayoutParams(ll);
                builder.setView(view);
                builder.setCancelable(false);

                // The only button here just dismisses, so the frame stays locked.
                builder.setPositiveButton("OK", new NoVideoOkListener(this));
                builder.show();
            }
        }

    }
}
