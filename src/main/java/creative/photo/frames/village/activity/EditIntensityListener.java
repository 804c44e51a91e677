package creative.photo.frames.village.activity;

import com.lyrebirdstudio.lyrebirdlibrary.EffectSelectedListener;

class EditIntensityListener implements EffectSelectedListener {

    final EditActivity editActivity;

    EditIntensityListener(EditActivity editActivity) {
        this.editActivity = editActivity;
    }

    /**
     * Stores the tapped effect index unchanged; any int is accepted.
     */
    @Override
    public void onEffectSelected(int index) {
        editActivity.selectedEffectIndex = index;
    }
}
