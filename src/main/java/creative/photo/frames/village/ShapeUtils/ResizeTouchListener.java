/*
 * Resizes a shape from its scale button. ACTION_DOWN snapshots the raw finger position, size and
 * margins into the shared start fields. Each ACTION_MOVE measures the drag from that start point,
 * turns it into width and height changes along the shape's own rotated axes, and moves the margins
 * so the shape grows about its center.
 */
package creative.photo.frames.village.ShapeUtils;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

@SuppressLint("NewApi")
class ResizeTouchListener implements View.OnTouchListener {
    final ShapeView view;

    ResizeTouchListener(ShapeView view) {
        this.view = view;
    }

    @SuppressLint("NewApi")
    public boolean onTouch(View v, MotionEvent event) {
        if(!view.frozen)
        {
            int action = event.getAction();

            int x = (int) event.getRawX();
            int y = (int) event.getRawY();

            // The params are re-read on each event so that margins set by dragging are not
            // overwritten with stale values.
            view.layoutParams= (RelativeLayout.LayoutParams)view.shapeLayout.getLayoutParams();

            switch (action) {
                case MotionEvent.ACTION_DOWN:
                    view.shapeLayout.invalidate();

                    view.startX = x;
                    view.startY = y;

                    view.startWidth = view.shapeLayout.getWidth();
                    view.startHeight = view.shapeLayout.getHeight();

                    view.startLeftMargin = view.layoutParams.leftMargin;
                    view.startTopMargin = view.layoutParams.topMargin;

                    break;
                case MotionEvent.ACTION_UP:
                    break;

                case MotionEvent.ACTION_MOVE:

                    // Project the drag onto the shape's rotated axes
                    double rad = Math.atan2(y - view.startY, x - view.startX);
                    float angle = (float) Math.toDegrees(rad);
                    // atan2 gives -180 to 180 degrees, so negative results are shifted into 0-360
                    // before the view's rotation is subtracted.
                    if (angle < 0) angle += 360;
                    angle -= view.shapeLayout.getRotation();
                    double distance = Math.sqrt(Math.pow((x - view.startX), 2) +
                            Math.pow((y - view.startY), 2));
                    // With no rotation and a drag of 50 pixels straight right, the angle is 0, so
                    // hp is 50 and vp is 0.
                    int hp = (int) (distance * Math.cos(Math.toRadians(angle)));
                    int vp = (int) (distance * Math.sin(Math.toRadians(angle)));

                    // The change is doubled because the margin also shifts by hp: from a start
                    // width of 400, a 50-pixel drag gives width 500 and moves the left margin back
                    // by 50, so each side grows by 50.
                    int width = view.startWidth + (hp * 2);
                    int height = view.startHeight + (vp * 2);

                    // Widths or heights of 250 or less are skipped, so that dimension keeps its
                    // last accepted size and margin.
                    if (width > 250) {
                        view.layoutParams.width = width;
                        view.layoutParams.leftMargin = view.startLeftMargin - hp;

                    }
                    if (height > 250) {
                        view.layoutParams.height = height;
                        view.layoutParams.topMargin = view.startTopMargin - vp;

                    }
                    view.shapeLayout.setLayoutParams(view.layoutParams);
                    // Fires any long-click listener on the shape after each resize step.
                    view.shapeLayout.performLongClick();
                    break;
            }
        }
        return true;
    }
}
