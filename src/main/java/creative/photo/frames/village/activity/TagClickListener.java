package creative.photo.frames.village.activity;

import android.view.View;

class TagClickListener implements View.OnClickListener {
    final AddtextActivity activity;

    TagClickListener(final AddtextActivity addtextActivity) {
        this.activity = addtextActivity;
    }

    /**
     * The clicked view's tag must be an Integer colour, or unboxing fails.
     */
    @Override
    public void onClick(View view) {
        int color = (Integer) view.getTag();
        this.activity.applyTextColor(color);
    }
}
