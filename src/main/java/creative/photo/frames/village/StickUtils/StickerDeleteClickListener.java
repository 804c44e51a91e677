/*
 * Click handler for a sticker's delete control; it looks up the sticker's current parent at click
 * time and removes the sticker view from it.
 */
package creative.photo.frames.village.StickUtils;

import android.view.View;
import android.view.ViewGroup;

/**
 * Removes the sticker from its parent.
 */
class StickerDeleteClickListener implements View.OnClickListener {
	final StickerView sticker;

	StickerDeleteClickListener(StickerView stickerView) {
		sticker = stickerView;
	}

	@Override
	public void onClick(View view) {
		((ViewGroup) sticker.getParent()).removeView(sticker);
	}
}
