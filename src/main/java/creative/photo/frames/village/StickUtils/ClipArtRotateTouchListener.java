/*
 * Touch handler for a ClipArt's rotate handle. ACTION_DOWN records the start rotation, the centre
 * taken from the margins and the finger's offset from it, all in the ClipArt's fields. ACTION_MOVE
 * then sets the rotation from the change in angle since then. The handler consumes every event,
 * even when the ClipArt is frozen.
 */
package creative.photo.frames.village.StickUtils;

import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

/**
 * Turns a ClipArt about its centre by the angle the finger sweeps around that centre.
 */
class ClipArtRotateTouchListener
		implements View.OnTouchListener {
	final ClipArt clipArt;

	ClipArtRotateTouchListener(ClipArt clipArt) {
		this.clipArt = clipArt;
	}

	@Override
	public boolean onTouch(View view, MotionEvent event) {
		if (!this.clipArt.frozen) {
			clipArt.layoutParams = ((RelativeLayout.LayoutParams) clipArt.rootLayout.getLayoutParams());
			clipArt.parentView = ((RelativeLayout) clipArt.getParent());
			int[] location = new int[2];
			clipArt.parentView.getLocationOnScreen(location);
			// Parent coordinates, to match the margins the centre is taken from.
			int x = (int) event.getRawX() - location[0];
			int y = (int) event.getRawY() - location[1];
			switch (event.getAction()) {
				default:
					break;
				case MotionEvent.ACTION_DOWN:
					this.clipArt.rootLayout.invalidate();
					this.clipArt.startRotation = clipArt.rootLayout.getRotation();
					this.clipArt.pivotX = clipArt.layoutParams.leftMargin + clipArt.getWidth() / 2;
					this.clipArt.pivotY = clipArt.layoutParams.topMargin + clipArt.getHeight() / 2;
					// Y is flipped so that start minus current angle turns clockwise, like setRotation.
					this.clipArt.startX = x - clipArt.pivotX;
					this.clipArt.startY = clipArt.pivotY - y;
					break;
				case MotionEvent.ACTION_MOVE:
					double startAngle = Math.toDegrees(Math.atan2(clipArt.startY, clipArt.startX));
					double currentAngle = Math.toDegrees(Math.atan2(clipArt.pivotY - y, x - clipArt.pivotX));
					// E.g. a finger moved from right of the centre to straight above it gives 0 -
					// 90 = -90, wrapped to 270; setRotation turns that clockwise, which is 90°
					// counterclockwise, following the finger.
					int angle = (int) (startAngle - currentAngle);
					angle = angle < 0 ? angle + 360 : angle;
					clipArt.rootLayout.setRotation((angle + clipArt.startRotation) % 360);
			}
		}
		return true;
	}
}
