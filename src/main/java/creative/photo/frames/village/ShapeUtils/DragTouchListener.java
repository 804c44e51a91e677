/*
 * Moves a shape by dragging it inside its RelativeLayout parent, by rewriting the shape's left and
 * top margins. ACTION_DOWN records the offset between the finger and the current margins in the
 * shared startX and startY fields. Each ACTION_MOVE subtracts that offset from the raw finger
 * position to get the new margins. A frozen shape still shows its controls on touch but does not
 * move.
 */
package creative.photo.frames.village.ShapeUtils;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import creative.photo.frames.village.R;

class DragTouchListener implements View.OnTouchListener {
    final ShapeView view;
    final GestureDetector gestureDetector;

    DragTouchListener(ShapeView view) {
        this.view = view;
        // The detector is fed only ACTION_DOWN events below, so it sees just the start of each
        // gesture.
        gestureDetector = new GestureDetector(this.view.context, new ShapeGestureListener(this));
    }

    public boolean onTouch(View v, MotionEvent event) {
        int action = event.getAction();
        // Runs before the frozen check, so touching a frozen shape still brings its buttons and
        // border back.
        view.showControls();

        if(!view.frozen) {
            switch (action) {
                case MotionEvent.ACTION_DOWN: {
                    view.shapeLayout.invalidate();
                    gestureDetector.onTouchEvent(event);
                    view.shapeLayout.bringToFront();
                    view.shapeLayout.performClick();
                    // The offset keeps the grab point under the finger: with rawX 600 and
                    // leftMargin 450, startX is 150, so a later rawX of 700 gives a margin of 550.
                    view.startX = (int) (event.getRawX() - view.layoutParams.leftMargin);
                    view.startY = (int) (event.getRawY() - view.layoutParams.topMargin);
                    break;
                }
                case MotionEvent.ACTION_MOVE:
                    int x = (int) event.getRawX();
                    int y = (int) event.getRawY();
                    // The parent is fetched on every move because its size bounds the new margins.
                    view.parentLayout = (RelativeLayout) view.getParent();

                    // Keep at least a third of the shape inside the parent
                    if ((x - view.startX) > (-(view.shapeLayout.getWidth() * 2 / 3))
                            && (x - view.startX) < (view.parentLayout.getWidth() - view.shapeLayout.getWidth() / 3)) {
                        // With a 300-wide shape in a 1000-wide parent, a new left margin is taken
                        // only when it lies strictly between -200 and 900; otherwise the old
                        // margin stays.
                        view.layoutParams.leftMargin = x - view.startX;
                    }
                    if ((y - view.startY) > (-(view.shapeLayout.getHeight() * 2 / 3))
                            && (y - view.startY) < (view.parentLayout.getHeight() - view.shapeLayout.getHeight() / 3)) {
                        view.layoutParams.topMargin = y - view.startY;
                    }
                    // The right and bottom margins are reset to the shared resource value on every
                    // move.
                    view.layoutParams.rightMargin = view.context.getResources().getInteger(R.integer.layout_group_margin);
                    view.layoutParams.bottomMargin = view.context.getResources().getInteger(R.integer.layout_group_margin);

                    view.shapeLayout.setLayoutParams(view.layoutParams);
                    break;

            }
        }
        // Returning true for every action keeps the rest of the gesture coming to this listener.
        return true;
    }

}
