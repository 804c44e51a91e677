/*
 * Click handler that forwards a tap on a sticker's opacity control to the sticker's
 * setTextOpacity.
 */
package creative.photo.frames.village.StickUtils;

import android.view.View;

class StickerOpacityClickListener implements View.OnClickListener {
	final StickerView sticker;

	StickerOpacityClickListener(StickerView stickerView) {
		sticker = stickerView;
	}

	@Override
	public void onClick(View view) {
		sticker.setTextOpacity();
	}
}
