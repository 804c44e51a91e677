/*
 * Double taps reach the GestureDetector here and are returned as unhandled; no other callback is
 * overridden.
 */
package creative.photo.frames.village.StickUtils;

import android.view.GestureDetector;
import android.view.MotionEvent;

class ClipArtGestureListener
		extends GestureDetector.SimpleOnGestureListener {
	final ClipArtTouchListener touchListener;

	ClipArtGestureListener(ClipArtTouchListener clipArtTouchListener) {
		touchListener = clipArtTouchListener;
	}

	@Override
	public boolean onDoubleTap(MotionEvent event) {
		return false;
	}
}
