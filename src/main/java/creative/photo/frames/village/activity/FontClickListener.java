package creative.photo.frames.village.activity;

import android.graphics.Typeface;
import android.view.View;

import creative.photo.frames.village.utils.ShapeStore;

class FontClickListener implements View.OnClickListener {
    final AddtextActivity activity;
    final int index;

    FontClickListener(final AddtextActivity activity, final int position) {
        this.activity = activity;
        this.index = position;
    }

    /**
     * index must be within ShapeStore.styleFonts. The font file is loaded from the "style/" assets
     * folder on every tap.
     */
    @Override
    public void onClick(View v) {
        activity.typefacePos = index;
        activity.previewText.setTypeface(Typeface.createFromAsset(activity.getAssets(), "style/" + ShapeStore.styleFonts[index]));
    }
}
