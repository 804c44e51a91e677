package creative.photo.frames.village.activity;

import android.view.View;

class SettingsCloseListener implements View.OnClickListener {
    final SettingsActivity activity;

    SettingsCloseListener(final SettingsActivity activity) {
        this.activity = activity;
    }

    /**
     * Close button: finishes the settings screen, which holds nothing to save.
     */
    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
