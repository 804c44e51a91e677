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

	ClipArtScaleTouchListener(ClipArt paramClipArt) {
		clipArt = paramClipArt;
	}

	@Override
	public boolean onTouch(View paramView, MotionEvent paramMotionEvent) {
		if (!this.clipArt.frozen) {
			int i = (int) paramMotionEvent.getRawX();
			int j = (int) paramMotionEvent.getRawY();
			clipArt.layoutParams = ((RelativeLayout.LayoutParams) clipArt.rootLayout.getLayoutParams());
			switch (paramMotionEvent.getAction()) {
				default:
					break;
				// ACTION_DOWN: the start point, size and margins are kept for the whole gesture.
				case 0:
					this.clipArt.rootLayout.invalidate();
					this.clipArt.savedX = i;
					this.clipArt.savedY = j;
					this.clipArt.clipWidth = clipArt.rootLayout.getWidth();
					this.clipArt.clipHeight = clipArt.rootLayout.getHeight();
					this.clipArt.originX = clipArt.layoutParams.leftMargin;
					this.clipArt.originY = clipArt.layoutParams.topMargin;
					break;
				// ACTION_MOVE: the drag is projected onto the clip art's rotated axes.
				case 2:
					float angle = (float) Math.toDegrees(Math.atan2(j - clipArt.savedY, i - clipArt.savedX));
					if (angle < 0) angle += 360;
					angle -= clipArt.rootLayout.getRotation();
					double distance = Math.sqrt(Math.pow(i - clipArt.savedX, 2) + Math.pow(j - clipArt.savedY, 2));
					int hp = (int) (distance * Math.cos(Math.toRadians(angle)));
					int vp = (int) (distance * Math.sin(Math.toRadians(angle)));
					int width = clipArt.clipWidth + hp * 2;
					int height = clipArt.clipHeight + vp * 2;
					// At 250 or below, that axis keeps its previous size and margin.
					if (width > 250) {
						clipArt.layoutParams.width = width;
						clipArt.layoutParams.leftMargin = clipArt.originX - hp;
					}
					if (height > 250) {
						clipArt.layoutParams.height = height;
						clipArt.layoutParams.topMargin = clipArt.originY - vp;
					}
					clipArt.rootLayout.setLayoutParams(clipArt.layoutParams);
					clipArt.rootLayout.performLongClick();
			}
		}
		return true;
	}
}
