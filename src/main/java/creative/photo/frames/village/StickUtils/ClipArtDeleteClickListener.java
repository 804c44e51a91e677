/*
 * Click handler for a ClipArt's delete control; a frozen ClipArt ignores it. It looks up the
 * current parent on each click and stores it in parentView, a field the rotate listener also
 * writes.
 */
package creative.photo.frames.village.StickUtils;

import android.view.View;
import android.widget.RelativeLayout;

/**
 * Removes the ClipArt from its parent; the parent's click runs first.
 */
class ClipArtDeleteClickListener
		implements View.OnClickListener {
	final ClipArt clipArt;

	ClipArtDeleteClickListener(ClipArt clipArt) {
		this.clipArt = clipArt;
	}

	@Override
	public void onClick(View view) {
		if (!this.clipArt.frozen) {
			clipArt.parentView = ((RelativeLayout) clipArt.getParent());
			clipArt.parentView.performClick();
			clipArt.parentView.removeView(clipArt.rootLayout);
		}
	}
}
