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

	ClipArtRotateTouchListener(ClipArt paramClipArt) {
		clipArt = paramClipArt;
	}

	@Override
	public boolean onTouch(View paramView, MotionEvent paramMotionEvent) {
		if (!this.clipArt.frozen) {
			clipArt.layoutParams = ((RelativeLayout.LayoutParams) clipArt.rootLayout.getLayoutParams());
			clipArt.parentView = ((RelativeLayout) clipArt.getParent());
			int[] location = new int[2];
			clipArt.parentView.getLocationOnScreen(location);
			// Parent coordinates, to match the margins the centre is taken from.
			int i = (int) paramMotionEvent.getRawX() - location[0];
			int j = (int) paramMotionEvent.getRawY() - location[1];
			switch (paramMotionEvent.getAction()) {
				default:
					break;
				case 0:
					this.clipArt.rootLayout.invalidate();
					this.clipArt.anchorX = clipArt.rootLayout.getRotation();
					this.clipArt.gestureX = clipArt.layoutParams.leftMargin + clipArt.getWidth() / 2;
					this.clipArt.gestureY = clipArt.layoutParams.topMargin + clipArt.getHeight() / 2;
					// Y is flipped so that start minus current angle turns clockwise, like setRotation.
					this.clipArt.savedX = i - clipArt.gestureX;
					this.clipArt.savedY = clipArt.gestureY - j;
					break;
				case 2:
					double startAngle = Math.toDegrees(Math.atan2(clipArt.savedY, clipArt.savedX));
					double currentAngle = Math.toDegrees(Math.atan2(clipArt.gestureY - j, i - clipArt.gestureX));
					int angle = (int) (startAngle - currentAngle);
					angle = angle < 0 ? angle + 360 : angle;
					clipArt.rootLayout.setRotation((angle + clipArt.anchorX) % 360);
			}
		}
		return true;
	}
}
