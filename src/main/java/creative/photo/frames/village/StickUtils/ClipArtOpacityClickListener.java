/*
 * Acts as both the click handler of a ClipArt's opacity control and the change listener it
 * installs on the shared opacity bar. The bar therefore drives whichever ClipArt was clicked last.
 * A frozen ClipArt ignores the click.
 */
package creative.photo.frames.village.StickUtils;

import android.view.View;
import android.widget.SeekBar;

/**
 * Hides the other panels, shows the opacity panel and points the shared seek bar at
 * this ClipArt, whose progress 0 to 255 becomes the alpha of the clip art.
 */
class ClipArtOpacityClickListener
		implements View.OnClickListener, SeekBar.OnSeekBarChangeListener {
	final ClipArt clipArt;

	ClipArtOpacityClickListener(ClipArt clipArt) {
		this.clipArt = clipArt;
	}

	@Override
	public void onClick(View view) {
		if (!this.clipArt.frozen) {
			clipArt.mainPanel.setVisibility(View.GONE);
			clipArt.shapePanel.setVisibility(View.GONE);
			clipArt.framePanel.setVisibility(View.GONE);
			clipArt.effectPanel.setVisibility(View.GONE);
			clipArt.opacityPanel.setVisibility(View.VISIBLE);
			// Replaces the bar's previous listener, so moving the bar no longer changes the clip
			// art chosen before.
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
