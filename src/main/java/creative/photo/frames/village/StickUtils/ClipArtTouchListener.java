package creative.photo.frames.village.StickUtils;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import creative.photo.frames.village.R;

/**
 * Drags a ClipArt by rewriting the left and top margins of its shared layout params.
 */
class ClipArtTouchListener
		implements View.OnTouchListener {
	final GestureDetector gestureDetector;
	final ClipArt clipArt;

	ClipArtTouchListener(ClipArt paramClipArt) {
		clipArt = paramClipArt;
		gestureDetector = new GestureDetector(clipArt.context, new ClipArtGestureListener(this));
	}

	@Override
	public boolean onTouch(View paramView, MotionEvent paramMotionEvent) {
		// Controls are shown on every touch, even while frozen.
		this.clipArt.showControls();
		if (!this.clipArt.frozen) {
			switch (paramMotionEvent.getAction()) {
				default:
					break;
				// ACTION_DOWN: stores the finger-to-margin offset so the grab point stays under
				// the finger, e.g. raw x 300 with left margin 120 gives 180.
				case 0:
					this.clipArt.rootLayout.invalidate();
					this.gestureDetector.onTouchEvent(paramMotionEvent);
					this.clipArt.rootLayout.bringToFront();
					this.clipArt.rootLayout.performClick();
					this.clipArt.dragOffsetX = ((int) (paramMotionEvent.getRawX() - this.clipArt.layoutParams.leftMargin));
					this.clipArt.dragOffsetY = ((int) (paramMotionEvent.getRawY() - this.clipArt.layoutParams.topMargin));
					break;
				// ACTION_MOVE: each axis is limited separately, so reaching an edge on one axis
				// still allows movement on the other.
				case 2:
					int i = (int) paramMotionEvent.getRawX();
					int j = (int) paramMotionEvent.getRawY();
					clipArt.parentView = ((RelativeLayout) clipArt.getParent());
					// keep at least a third of the clip art inside the parent
					if ((i - clipArt.dragOffsetX > -(2 * clipArt.rootLayout.getWidth() / 3)) && (i - this.clipArt.dragOffsetX < this.clipArt.parentView.getWidth() - clipArt.rootLayout.getWidth() / 3)) {
						this.clipArt.layoutParams.leftMargin = (i - this.clipArt.dragOffsetX);
					}
					if ((j - this.clipArt.dragOffsetY > -(2 * clipArt.rootLayout.getHeight() / 3)) && (j - this.clipArt.dragOffsetY < clipArt.parentView.getHeight() - clipArt.rootLayout.getHeight() / 3)) {
						this.clipArt.layoutParams.topMargin = (j - this.clipArt.dragOffsetY);
					}
					clipArt.layoutParams.rightMargin = this.clipArt.context.getResources().getInteger(R.integer.layout_group_margin);
					this.clipArt.layoutParams.bottomMargin = this.clipArt.context.getResources().getInteger(R.integer.layout_group_margin);
					this.clipArt.rootLayout.setLayoutParams(this.clipArt.layoutParams);
			}
		}
		// Always consumes the event so later move events keep arriving.
		return true;
	}
}
