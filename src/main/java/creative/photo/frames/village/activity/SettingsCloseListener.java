package creative.photo.frames.village.activity;

import android.view.View;

class SettingsCloseListener implements View.OnClickListener {
    final SettingsActivity activity;

    SettingsCloseListener(final SettingsActivity activity) {
        this.activity = activity;
    }

    /**
     * Settings are saved before finish(), so the close button keeps any changes.
     */
    @Override
    public void onClick(View v) {
        activity.saveSettings();
        activity.finish();
    }
}
