/*
 * Tap handler for a placed shape. It marks an image as selected, clears other controls, and swaps
 * the opacity panel for the navigation menu if the panel is open. It then loads the tapped shape's
 * original bitmap and index into the editor.
 */
package creative.photo.frames.village.activity;

import android.view.View;

import creative.photo.frames.village.ShapeUtils.ShapeItem;
import creative.photo.frames.village.utils.ShapeStore;

class ShapeSelectListener implements View.OnClickListener {
    final EditActivity activity;

    ShapeSelectListener(EditActivity editActivity) {
        activity = editActivity;
    }

    @Override
    public void onClick(View view) {
        activity.isImageSelected = true;
        activity.clearAllControls();
        if (activity.opacityLayout.getVisibility() == View.VISIBLE) {
            activity.opacityLayout.setVisibility(View.GONE);
            activity.navigationMenu.setVisibility(View.VISIBLE);
        }
        int i = 0;
        // Matches by view id against every stored shape; the loop does not stop at a match, so if
        // ids repeat, the last match wins.
        while (i < ShapeStore.shapeItems.size()) {
            if (ShapeStore.shapeItems.get(i).getViewId() == view.getId()) {
                int id = view.getId();
                activity.setSelectedShapeId(id);
                ShapeItem shapeItem = ShapeStore.shapeItems.get(i);
                activity.currentBitmap = shapeItem.getOriginalBitmap();
                activity.imageIndex = shapeItem.getIndex();
            }
            i++;
        }
    }
}
