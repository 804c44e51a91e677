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

	ClipArtTouchListener(ClipArt clipArt) {
		this.clipArt = clipArt;
		gestureDetector = new GestureDetector(clipArt.context, new ClipArtGestureListener(this));
	}

	@Override
	public boolean onTouch(View view, MotionEvent event) {
		// Controls are shown on every touch, even while frozen.
		this.clipArt.showControls();
		if (!this.clipArt.frozen) {
			switch (event.getAction()) {
				default:
					break;
				// Stores the finger-to-margin offset so the grab point stays under
				// the finger, e.g. raw x 300 with left margin 120 gives 180.
				case MotionEvent.ACTION_DOWN:
					this.clipArt.rootLayout.invalidate();
					this.gestureDetector.onTouchEvent(event);
					this.clipArt.rootLayout.bringToFront();
					this.clipArt.rootLayout.performClick();
					this.clipArt.dragOffsetX = ((int) (event.getRawX() - this.clipArt.layoutParams.leftMargin));
					this.clipArt.dragOffsetY = ((int) (event.getRawY() - this.clipArt.layoutParams.topMargin));
					break;
				// Each axis is limited separately, so reaching an edge on one axis
				// still allows movement on the other.
				case MotionEvent.ACTION_MOVE:
					int x = (int) event.getRawX();
					int y = (int) event.getRawY();
					clipArt.parentView = ((RelativeLayout) clipArt.getParent());
					// keep at least a third of the clip art inside the parent
					if ((x - clipArt.dragOffsetX > -(2 * clipArt.rootLayout.getWidth() / 3)) && (x - this.clipArt.dragOffsetX < this.clipArt.parentView.getWidth() - clipArt.rootLayout.getWidth() / 3)) {
						this.clipArt.layoutParams.leftMargin = (x - this.clipArt.dragOffsetX);
					}
					if ((y - this.clipArt.dragOffsetY > -(2 * clipArt.rootLayout.getHeight() / 3)) && (y - this.clipArt.dragOffsetY < clipArt.parentView.getHeight() - clipArt.rootLayout.getHeight() / 3)) {
						this.clipArt.layoutParams.topMargin = (y - this.clipArt.dragOffsetY);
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
