/*
 * Records a tapped smiley on SmileyActivity: it sets smileySelected and selectedPosition,
 * highlights the tapped view and marks the grid item checked.
 */
package creative.photo.frames.village.activity;

import android.view.View;
import android.widget.AdapterView;

import creative.photo.frames.village.R;

class SmileyItemClickListener implements AdapterView.OnItemClickListener {
    final SmileyActivity activity;

    SmileyItemClickListener(final SmileyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        activity.smileySelected = true;
        activity.selectedPosition = position;
        // A row highlighted earlier loses its highlight only when SmileyGridAdapter.getView
        // redraws it.
        view.setBackgroundResource(R.drawable.smiley_selector);
        activity.smileyGridView.setItemChecked(position, true);
    }
}
