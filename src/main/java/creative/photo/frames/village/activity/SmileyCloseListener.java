/*
 * Close button handler that finishes SmileyActivity without setting any result first.
 */
package creative.photo.frames.village.activity;

import android.view.View;

class SmileyCloseListener implements View.OnClickListener {
    final SmileyActivity activity;

    SmileyCloseListener(final SmileyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
