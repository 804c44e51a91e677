/*
 * Handles touches on a sticker's body and on its scale handle, told apart by the touched view's
 * tag. Both paths keep their gesture state in the sticker's fields from ACTION_DOWN to
 * ACTION_MOVE. Both work in raw screen coordinates and call onGestureEnd on ACTION_UP. Every event
 * is consumed.
 */
package creative.photo.frames.village.StickUtils;

import android.view.MotionEvent;
import android.view.View;

/**
 * Dragging the sticker moves it; dragging its scale handle ("iv_scale") scales and turns it about
 * its centre, following the finger's distance from and angle around that centre.
 */
class StickerTouchListener implements View.OnTouchListener {
	final StickerView sticker;

	StickerTouchListener(StickerView stickerView) {
		sticker = stickerView;
	}

	@Override
	public boolean onTouch(View view, MotionEvent event) {
		// Shown on every event, as the click on ACTION_DOWN may hide all sticker controls.
		sticker.setControlItemsVisible();
		float x = event.getRawX();
		float y = event.getRawY();
		if ("iv_scale".equals(view.getTag())) {
			switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					int[] location = new int[2];
					((View) sticker.getParent()).getLocationOnScreen(location);
					// The default pivot is the centre, so scaling and rotation leave it in place.
					sticker.centerX = location[0] + sticker.getX() + sticker.getWidth() / 2.0;
					sticker.centerY = location[1] + sticker.getY() + sticker.getHeight() / 2.0;
					// The finger's distance and angle from the centre at touch-down are the
					// baseline for every move.
					sticker.initialDiagonal = sticker.distance(sticker.centerX, sticker.centerY, x, y);
					sticker.initialAngle = (float) Math.toDegrees(Math.atan2(y - sticker.centerY, x - sticker.centerX));
					sticker.scaleFactor = sticker.getScaleX();
					sticker.startRotationDeg = sticker.getRotation();
					break;
				case MotionEvent.ACTION_MOVE:
					if (sticker.initialDiagonal > 0) {
						// E.g. starting at scale 1 with the finger 100 px from the centre,
						// dragging to 150 px gives scale 1.5. A touch-down exactly on the centre
						// leaves the scale unchanged.
						float scale = (float) (sticker.scaleFactor * sticker.distance(sticker.centerX, sticker.centerY, x, y) / sticker.initialDiagonal);
						sticker.setScaleX(scale);
						sticker.setScaleY(scale);
					}
					float angle = (float) Math.toDegrees(Math.atan2(y - sticker.centerY, x - sticker.centerX));
					// E.g. a sticker at 10° whose finger swings from 0° to 45° around the centre
					// ends at 55°.
					sticker.setRotation((sticker.startRotationDeg + angle - sticker.initialAngle) % 360);
					break;
				case MotionEvent.ACTION_UP:
					sticker.onGestureEnd();
					break;
			}
		} else {
			switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					sticker.bringToFront();
					sticker.performClick();
					// Keeps the grab point under the finger.
					sticker.downX = x - sticker.getX();
					sticker.downY = y - sticker.getY();
					break;
				case MotionEvent.ACTION_MOVE:
					sticker.setX(x - sticker.downX);
					sticker.setY(y - sticker.downY);
					break;
				case MotionEvent.ACTION_UP:
					sticker.onGestureEnd();
					break;
			}
		}
		return true;
	}
}
