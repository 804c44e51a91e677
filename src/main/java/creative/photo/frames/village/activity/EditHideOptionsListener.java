package creative.photo.frames.village.activity;

import android.view.View;

class EditHideOptionsListener implements View.OnClickListener {

    final EditActivity editActivity;

    EditHideOptionsListener(EditActivity editActivity) {
        this.editActivity = editActivity;
    }

    /**
     * Clearing isImageSelected first makes later effect taps show the select-image toast. The menu
     * returns only if the opacity controls were showing.
     */
    @Override
    public void onClick(View view) {
        editActivity.isImageSelected = false;
        if (editActivity.opacityLayout.getVisibility() == View.VISIBLE) {
            editActivity.opacityLayout.setVisibility(View.GONE);
            editActivity.navigationMenu.setVisibility(View.VISIBLE);
        }
        editActivity.clearAllControls();
    }
}
