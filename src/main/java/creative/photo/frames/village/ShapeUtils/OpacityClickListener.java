/*
 * Opens the opacity panel for this shape, hiding the other panels and pointing the shared seek bar
 * at this shape, unless the shape is frozen.
 */
package creative.photo.frames.village.ShapeUtils;

import android.view.View;

class OpacityClickListener implements View.OnClickListener {
    final ShapeView view;

    OpacityClickListener(ShapeView view) {
        this.view = view;
    }

    public void onClick(View v) {
        if (!view.frozen) {

                view.mainPanel.setVisibility(View.GONE);
                view.shapePanel.setVisibility(View.GONE);
                view.framePanel.setVisibility(View.GONE);
                view.effectPanel.setVisibility(View.GONE);

                view.opacityPanel.setVisibility(View.VISIBLE);
                // A new listener replaces any earlier one, so the bar always drives the shape
                // tapped most recently.
                view.opacitySeekBar.setOnSeekBarChangeListener(new OpacitySeekBarListener(this));
            }
        }
}
