package creative.photo.frames.village.ShapeUtils;

import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import java.util.ArrayList;

/**
 * Removes the shape from its parent and its entry from the shared ShapeStore list.
 */
class DeleteClickListener implements View.OnClickListener {
    final ShapeView view;

    DeleteClickListener(ShapeView view) {
        this.view = view;
    }

    public void onClick(View v) {
        if (!view.frozen) {
            view.parentLayout = (RelativeLayout) view.getParent();
            view.parentLayout.performClick();
            view.parentLayout.removeView(view.shapeLayout);
            ArrayList<ShapeItem> temp = creative.photo.frames.village.utils.ShapeStore.shapeItems;

            // Checked before the entry is removed, so a size of 1 means this was the only stored
            // shape. Its removal restores the main panel.
            if(creative.photo.frames.village.utils.ShapeStore.shapeItems.size()==1)
            {
                view.mainPanel.setVisibility(View.VISIBLE);
                view.shapePanel.setVisibility(View.GONE);
                view.effectPanel.setVisibility(View.GONE);
            }

            if (temp.size() != 0) {
                int i = 0;

                while (i < temp.size()) {
                    if (temp.get(i).getViewId() == view.shapeLayout.getId()) {
                        temp.remove(i);
                    }

                    i++;
                }
            } else {
                temp.clear();
                Log.e(" ShapeView Else Size", "0");
            }

        }
    }
}
