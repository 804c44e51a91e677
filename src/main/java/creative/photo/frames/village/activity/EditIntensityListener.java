package creative.photo.frames.village.activity;

class EditIntensityListener implements com.lyrebirdstudio.lyrebirdlibrary.ad {

    final EditActivity editActivity;

    EditIntensityListener(EditActivity editActivity) {
        this.editActivity = editActivity;
    }

    /**
     * Stores the given value into shapeCount unchanged; any int is accepted.
     */
    @Override
    public void a(int i) {
        editActivity.shapeCount = i;
    }
}
