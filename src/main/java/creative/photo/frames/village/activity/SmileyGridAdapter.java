/*
 * Feeds smiley images to a grid on SmileyActivity. getView reuses convertView when the grid offers
 * one, gives the row at the activity's selectedPosition the smiley_selector background and
 * selected state, and shows a bitmap decoded by ShapeStore.decodeScaledResource at 160 by 160.
 * getItem and getItemId return null and 0, so position comes from click callbacks.
 */
package creative.photo.frames.village.activity;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import creative.photo.frames.village.R;
import creative.photo.frames.village.utils.ShapeStore;

public class SmileyGridAdapter extends BaseAdapter {
    final SmileyActivity activity;
    Integer[] smileys;
    private Context context;
    private LayoutInflater inflater;
    /**
     * Holds the image view of the last row built.
     */
    ImageView imageView;

    SmileyGridAdapter(final SmileyActivity activity, Context context, Integer[] smileys) {
        this.activity = activity;
        inflater = LayoutInflater.from(context);
        this.context = context;
        this.smileys = smileys;
    }

    @Override
    public int getCount() {
        return smileys.length;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Rebuilds the inflater from the system service if it is null; the constructor sets it
        // from the context.
        if (inflater == null)
            inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        if (convertView == null)
            convertView = inflater.inflate(R.layout.grid_smiley_row, null);

        // A recycled view may carry the highlight of another position, so both branches reset the
        // background and the selected state.
        if (activity.selectedPosition != position) {
            convertView.setBackgroundColor(Color.TRANSPARENT);
            convertView.setSelected(false);
        } else {
            convertView.setBackgroundResource(R.drawable.smiley_selector);
            convertView.setSelected(true);
        }

        imageView = convertView.findViewById(R.id.img_gridsmiley);
        // The bitmap is decoded again for the position on every getView call.
        Bitmap defaultBitmap = ShapeStore.decodeScaledResource(activity.getResources(), smileys[position], 160, 160);
        imageView.setImageBitmap(defaultBitmap);
        return convertView;
    }
}
