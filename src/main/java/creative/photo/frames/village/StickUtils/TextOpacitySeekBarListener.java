/*
 * Change listener for a text sticker's opacity bar. It maps the bar's progress onto the alpha of
 * the sticker's textView and ignores the start and end of a drag.
 */
package creative.photo.frames.village.StickUtils;

import android.widget.SeekBar;

/**
 * Progress 0 to 255 becomes the alpha of the sticker's text.
 */
class TextOpacitySeekBarListener implements SeekBar.OnSeekBarChangeListener {
	final StickerTextView sticker;

	TextOpacitySeekBarListener(StickerTextView stickerTextView) {
		sticker = stickerTextView;
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
		sticker.textView.setAlpha(progress / 255f);
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
	}
}
