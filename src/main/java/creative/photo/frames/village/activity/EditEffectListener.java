/*
 * Applies a tapped effect to the picture of the currently selected shape in EditActivity and
 * redraws that shape. It reads and writes EditActivity's fields directly: the selected shape id,
 * the working bitmaps, the edit layer and the opacity seek bar. The shape is found by matching
 * view ids in the shared ShapeStore.shapeItems list. Its bitmap is then filtered, masked through
 * createMaskedBitmap and set as the ImageView background.
 */
package creative.photo.frames.village.activity;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.widget.Toast;

import com.lyrebirdstudio.lyrebirdlibrary.EffectClickListener;
import com.lyrebirdstudio.lyrebirdlibrary.EffectFragment;

import creative.photo.frames.village.ShapeUtils.ShapeItem;
import creative.photo.frames.village.utils.ShapeStore;

class EditEffectListener implements EffectClickListener {

    final EditActivity editActivity;

    EditEffectListener(EditActivity editActivity) {
        this.editActivity = editActivity;
    }

    @Override
    public void onEffectClick(int effectIndex) {
        int selectedId = editActivity.getSelectedShapeId();
        // The checks run in this order, so a single child in editLayer wins over the
        // no-image-selected toast. A selected id of -1 falls through and does nothing.
        if (editActivity.editLayer.getChildCount() == 1) {
            Toast.makeText(editActivity.getApplicationContext(), "Please Add More Shape", Toast.LENGTH_SHORT).show();
        } else if (!editActivity.isImageSelected) {
            Toast.makeText(editActivity.getApplicationContext(), "Please Tap to Select Image", Toast.LENGTH_SHORT).show();
        } else if (selectedId != -1) {
            for (int i = 0; i < ShapeStore.shapeItems.size(); i++) {
                if (ShapeStore.shapeItems.get(i).getViewId() == selectedId) {
                    ShapeItem shapeItem = ShapeStore.shapeItems.get(i);
                    if (editActivity.editableBitmap != null) {
                        editActivity.editableBitmap = editActivity.currentBitmap.copy(Bitmap.Config.ARGB_8888, true);
                    }
                    // Indices above 33 skip the filter, so the shape gets the unfiltered copy.
                    if (effectIndex <= 33) {
                        EffectFragment.applyEffect(effectIndex, editActivity.editableBitmap);
                    }
                    ShapeStore.shapeItems.get(i).setDisplayBitmap(editActivity.editableBitmap);
                    editActivity.tempBitmap = editActivity.createMaskedBitmap(shapeItem.getIndex(), shapeItem.getDisplayBitmap());
                    BitmapDrawable d = new BitmapDrawable(editActivity.getResources(), editActivity.tempBitmap);
                    ImageView shapeImageView = shapeItem.getImageView();
                    shapeImageView.setBackground(null);
                    shapeImageView.setBackground(d);
                    // Alpha comes from the opacity seek bar progress, so the new background keeps
                    // the current opacity setting.
                    shapeImageView.getBackground().setAlpha(editActivity.opacitySeekBar.getProgress());
                    shapeImageView.invalidate();
                    // The masking bitmaps are dropped once the drawable holds the masked result.
                    if (editActivity.tempBitmap != null) {
                        editActivity.tempBitmap = null;
                        editActivity.maskBitmap = null;
                        editActivity.scaledMaskBitmap = null;
                    }
                }
            }
        }
    }
}
