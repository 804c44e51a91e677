/*
 * Applies the tapped shape mask to the selected picture on EditActivity. It first requires that
 * editLayer does not hold exactly one child and that an image is selected, showing a toast
 * otherwise. It then finds each ShapeItem whose view id equals getSelectedShapeId, stores the
 * tapped position as its index, rebuilds its masked bitmap with createMaskedBitmap and sets that
 * as the ImageView background at the seek bar's opacity.
 */
package creative.photo.frames.village.activity;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import creative.photo.frames.village.ShapeUtils.ShapeItem;
import creative.photo.frames.village.utils.ShapeStore;

class ShapeClickListener implements View.OnClickListener {
    final ShapeGalleryAdapter adapter;
    final ShapeViewHolder holder;

    ShapeClickListener(final ShapeGalleryAdapter adapter, final ShapeViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        try {
            int selectedId = adapter.activity.getSelectedShapeId();
            // A child count of exactly 1 asks the user to add a shape; 0, or 2 and more, pass this
            // check.
            if (adapter.activity.editLayer.getChildCount() == 1) {
                Toast.makeText(adapter.activity.getApplicationContext(), "Please Add More Shape", Toast.LENGTH_SHORT).show();
            } else if (!adapter.activity.isImageSelected) {
                Toast.makeText(adapter.activity.getApplicationContext(), "Please Tap to Select Image", Toast.LENGTH_SHORT).show();
            } else {
                // -1 means no shape is selected, and the tap then changes nothing.
                if (selectedId != -1) {
                    // Every item whose view id matches the selected id is updated, not just the
                    // first.
                    for (int i = 0; i < ShapeStore.shapeItems.size(); i++) {
                        if (ShapeStore.shapeItems.get(i).getViewId() == selectedId) {
                            ShapeItem shapeItem = ShapeStore.shapeItems.get(i);
                            // getAdapterPosition is read at tap time, so the index follows the
                            // holder's current row rather than the position it was bound at.
                            ShapeStore.shapeItems.get(i).setIndex(holder.getAdapterPosition());
                            Bitmap defaultBitmap = adapter.activity
                                    .createMaskedBitmap(shapeItem.getIndex(), shapeItem.getDisplayBitmap());
                            ImageView imageView = shapeItem.getImageView();
                            imageView.setBackground(null);
                            imageView.setBackground(new BitmapDrawable(adapter.activity.getResources(), defaultBitmap));
                            // The seek bar's progress becomes the drawable alpha, which
                            // Drawable.setAlpha takes in the range 0 to 255.
                            imageView.getBackground().setAlpha(adapter.activity.opacitySeekBar.getProgress());
                            if (adapter.activity.maskBitmap != null) {
                                adapter.activity.maskBitmap = null;
                                adapter.activity.scaledMaskBitmap = null;
                            }
                        }
                    }
                }
            }
        } catch (OutOfMemoryError e) {
            // An OutOfMemoryError while building a bitmap stops the loop; items already updated
            // keep their new mask.
            e.printStackTrace();
        }
    }
}
