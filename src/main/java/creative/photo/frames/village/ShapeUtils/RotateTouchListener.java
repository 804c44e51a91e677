/*
 * Rotates a shape about its center while its rotate button is dragged. All positions are taken
 * relative to the parent's on-screen origin. The pivot is the shape's center, worked out from its
 * margins and size. The rotation is the change in the finger's angle around that pivot since
 * ACTION_DOWN, added to the rotation the shape had at that moment.
 */
package creative.photo.frames.village.ShapeUtils;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

@SuppressLint("NewApi")
class RotateTouchListener implements View.OnTouchListener {
    final ShapeView view;

    RotateTouchListener(ShapeView view) {
        this.view = view;
    }

    @SuppressLint("NewApi")
    public boolean onTouch(View v, MotionEvent event) {
        if (!view.frozen)
        {
            view.layoutParams= (RelativeLayout.LayoutParams)view.shapeLayout.getLayoutParams();
            view.parentLayout=(RelativeLayout) view.getParent();
            int location[] = new int[2];
            // The parent's screen position converts raw coordinates into the same space as the
            // layout margins.
            view.parentLayout.getLocationOnScreen(location);
            int action = event.getAction();
            int x = (int) event.getRawX() - location[0];
            int y = (int) event.getRawY() - location[1];

            switch (action) {
                case MotionEvent.ACTION_DOWN:
                    view.shapeLayout.invalidate();
                    view.startRotation = view.shapeLayout.getRotation();
                    // The pivot is the shape's center in parent coordinates, taken from the
                    // margins plus half the size.
                    view.pivotX = view.layoutParams.leftMargin + view.getWidth() / 2;
                    view.pivotY = view.layoutParams.topMargin + view.getHeight() / 2;

                    view.startX = x - view.pivotX;
                    // The y axis is flipped so that atan2 measures angles counterclockwise, the
                    // usual math direction.
                    view.startY = view.pivotY - y;
                    break;

                case MotionEvent.ACTION_MOVE:
                    int x1 = x - view.pivotX;
                    int y1 = view.pivotY - y;

                    double startAngle = Math.toDegrees(Math.atan2(view.startY, view.startX));
                    double currentAngle = Math.toDegrees(Math.atan2(y1, x1));

                    // Start minus current turns the math-direction difference into the clockwise
                    // sense used by setRotation. For example, moving from right of the pivot (0
                    // degrees) to below it (-90 degrees) gives 90, a quarter turn clockwise. The
                    // cast drops any fraction of a degree.
                    int angle = (int) (startAngle - currentAngle);
                    angle = angle < 0 ? angle + 360 : angle;
                    // The modulo keeps the sum of the new angle and the start rotation below 360.
                    view.shapeLayout.setRotation((angle + view.startRotation) % 360);
                    break;
            }
        }
        return true;
    }

}
