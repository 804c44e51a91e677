/*
 * Click handler that clears the image selection on EditActivity, swaps the opacity panel back to
 * the navigation menu when the panel is showing, and then calls clearAllControls.
 */
package creative.photo.frames.village.activity;

import android.view.View;

class EditPanelToggleListener implements View.OnClickListener {
    final EditActivity activity;

    EditPanelToggleListener(final EditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.isImageSelected = false;
        if (activity.opacityLayout.getVisibility() == View.VISIBLE) {
            activity.opacityLayout.setVisibility(View.GONE);
            activity.navigationMenu.setVisibility(View.VISIBLE);
        }
        // Runs whether or not the opacity panel was open.
        activity.clearAllControls();
    }
}
