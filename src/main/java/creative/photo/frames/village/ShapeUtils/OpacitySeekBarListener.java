/*
 * Applies seek bar progress as the alpha of the clip-art background and stores it on the shape.
 */
package creative.photo.frames.village.ShapeUtils;

import android.widget.SeekBar;

class OpacitySeekBarListener implements SeekBar.OnSeekBarChangeListener {
    final OpacityClickListener opacityClick;

    OpacitySeekBarListener(OpacityClickListener opacityClick) {
        this.opacityClick = opacityClick;
    }


    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Progress is used unchanged as the alpha, which Drawable reads on a 0-255 scale. The
        // value is applied for programmatic changes too, and the frozen flag is not checked here.
        opacityClick.view.opacity = progress;
        opacityClick.view.clipArtView.getBackground().setAlpha(opacityClick.view.opacity);
        opacityClick.view.setShapeProgressValue(opacityClick.view.opacity);
    }

    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    public void onStopTrackingTouch(SeekBar seekBar) {

    }
}
