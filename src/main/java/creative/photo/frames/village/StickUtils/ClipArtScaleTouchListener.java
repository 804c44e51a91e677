/*
 * Touch handler for a ClipArt's scale handle. ACTION_DOWN stores the screen start point and the
 * root layout's size and margins in the ClipArt. Each ACTION_MOVE recomputes width, height and
 * margins from those start values, so nothing accumulates across moves. It consumes every event,
 * also when the ClipArt is frozen.
 */
package creative.photo.frames.village.StickUtils;

import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

/**
 * Resizes a ClipArt from its scale handle, symmetrically about its centre.
 */
class ClipArtScaleTouchListener
		implements View.OnTouchListener {
	final ClipArt clipArt;

	ClipArtScaleTouchListener(ClipArt clipArt) {
		this.clipArt = clipArt;
	}

	@Override
	public boolean onTouch(View view, MotionEvent event) {
		if (!this.clipArt.frozen) {
			int x = (int) event.getRawX();
			int y = (int) event.getRawY();
			clipArt.layoutParams = ((RelativeLayout.LayoutParams) clipArt.rootLayout.getLayoutParams());
			switch (event.getAction()) {
				default:
					break;
				// The start point, size and margins are kept for the whole gesture.
				case MotionEvent.ACTION_DOWN:
					this.clipArt.rootLayout.invalidate();
					this.clipArt.startX = x;
					this.clipArt.startY = y;
					this.clipArt.startWidth = clipArt.rootLayout.getWidth();
					this.clipArt.startHeight = clipArt.rootLayout.getHeight();
					this.clipArt.startLeftMargin = clipArt.layoutParams.leftMargin;
					this.clipArt.startTopMargin = clipArt.layoutParams.topMargin;
					break;
				// The drag is projected onto the clip art's rotated axes.
				case MotionEvent.ACTION_MOVE:
					// Screen angle of the drag, shifted into 0 to 360 and then made relative to
					// the clip art's rotation.
					float angle = (float) Math.toDegrees(Math.atan2(y - clipArt.startY, x - clipArt.startX));
					if (angle < 0) angle += 360;
					angle -= clipArt.rootLayout.getRotation();
					double distance = Math.sqrt(Math.pow(x - clipArt.startX, 2) + Math.pow(y - clipArt.startY, 2));
					int hp = (int) (distance * Math.cos(Math.toRadians(angle)));
					int vp = (int) (distance * Math.sin(Math.toRadians(angle)));
					// Twice the projection, because the margin moves back by the same amount. E.g.
					// a 100 px drag along the unrotated x axis gives hp 100, width start+200 and
					// leftMargin start-100, so the centre stays where it was.
					int width = clipArt.startWidth + hp * 2;
					int height = clipArt.startHeight + vp * 2;
					// At 250 or below, that axis keeps its previous size and margin.
					if (width > 250) {
						clipArt.layoutParams.width = width;
						clipArt.layoutParams.leftMargin = clipArt.startLeftMargin - hp;
					}
					if (height > 250) {
						clipArt.layoutParams.height = height;
						clipArt.layoutParams.topMargin = clipArt.startTopMargin - vp;
					}
					clipArt.rootLayout.setLayoutParams(clipArt.layoutParams);
					clipArt.rootLayout.performLongClick();
			}
		}
		return true;
	}
}
