/*
 * Closes the given AddtextActivity when the view it is attached to is clicked, with no result set.
 */
package creative.photo.frames.village.activity;

import android.view.View;

class AddtextFinishListener implements View.OnClickListener {

    final AddtextActivity activity;

    AddtextFinishListener(AddtextActivity addtextActivity) {
        activity = addtextActivity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
