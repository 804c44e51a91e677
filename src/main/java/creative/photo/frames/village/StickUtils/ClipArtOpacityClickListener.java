package creative.photo.frames.village.StickUtils;

import android.view.View;
import android.widget.SeekBar;

/**
 * Hides the other panels, shows the opacity panel (panelTwo) and points the shared seek bar at
 * this ClipArt, whose progress 0 to 255 becomes the alpha of the clip art.
 */
class ClipArtOpacityClickListener
		implements View.OnClickListener, SeekBar.OnSeekBarChangeListener {
	final ClipArt clipArt;

	ClipArtOpacityClickListener(ClipArt paramClipArt) {
		clipArt = paramClipArt;
	}

	@Override
	public void onClick(View paramView) {
		if (!this.clipArt.frozen) {
			clipArt.panelOne.setVisibility(View.GONE);
			clipArt.panelThree.setVisibility(View.GONE);
			clipArt.panelFour.setVisibility(View.GONE);
			clipArt.panelFive.setVisibility(View.GONE);
			clipArt.panelTwo.setVisibility(View.VISIBLE);
			clipArt.opacityBar.setOnSeekBarChangeListener(this);
		}
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
		// mutate() keeps the alpha to this clip art when several show the same drawable.
		clipArt.clipArtImage.getBackground().mutate().setAlpha(progress);
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
	}
}
