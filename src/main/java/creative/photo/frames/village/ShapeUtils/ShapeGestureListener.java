/*
 * Gesture callbacks for the drag detector; a double tap returns false, so that gesture is left
 * unconsumed.
 */
package creative.photo.frames.village.ShapeUtils;

import android.view.GestureDetector;
import android.view.MotionEvent;

class ShapeGestureListener extends GestureDetector.SimpleOnGestureListener {
    final DragTouchListener dragListener;

    ShapeGestureListener(DragTouchListener dragListener) {
        this.dragListener = dragListener;
    }

    @Override
    public boolean onDoubleTap(MotionEvent e) {
        return false;
    }
}
