/*
 * Removes a shape from its RelativeLayout parent when the shape's delete button is tapped, and
 * drops the matching entries from the shared ShapeStore.shapeItems list; a frozen shape ignores
 * the tap.
 */
package creative.photo.frames.village.ShapeUtils;

import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import creative.photo.frames.village.utils.ShapeStore;

import java.util.ArrayList;

class DeleteClickListener implements View.OnClickListener {
    final ShapeView view;

    DeleteClickListener(ShapeView view) {
        this.view = view;
    }

    public void onClick(View v) {
        if (!view.frozen) {
            view.parentLayout = (RelativeLayout) view.getParent();
            // The parent is clicked while the shape is still attached, so the parent's click
            // handling runs before the removal.
            view.parentLayout.performClick();
            view.parentLayout.removeView(view.shapeLayout);
            ArrayList<ShapeItem> shapeItems = ShapeStore.shapeItems;

            // The size is read before any entry is removed, so this branch runs when the one
            // stored item is the one being deleted, and the main panel is shown again.
            if(shapeItems.size()==1)
            {
                view.mainPanel.setVisibility(View.VISIBLE);
                view.shapePanel.setVisibility(View.GONE);
                view.effectPanel.setVisibility(View.GONE);
            }

            if (shapeItems.size() != 0) {
                int i = 0;

                while (i < shapeItems.size()) {
                    // Entries match on the shape layout's view id, which is the id recorded in
                    // each ShapeItem.
                    if (shapeItems.get(i).getViewId() == view.shapeLayout.getId()) {
                        shapeItems.remove(i);
                    }

                    i++;
                }
            } else {
                shapeItems.clear();
                Log.e(" ShapeView Else Size", "0");
            }

        }
    }
}
