/*
 * Adapts a list of AdItem for a list or grid view, inflating rowLayout for each row and reusing
 * the rows the view hands back. Each row's name comes straight from the item. Its icon is loaded
 * by URL through the image loader held by AppController, so rows only pass the address and never
 * fetch anything themselves.
 */
package creative.photo.frames.village.MitUtils.AdsGridServiceUtils;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;

import creative.photo.frames.village.R;

import java.util.ArrayList;

/**
 * Shows each ad entry in rowLayout: its icon, fetched from the service, and its name.
 */
public class AdsGridAdapter extends ArrayAdapter<AdItem> {
    private final Activity activity;
    private final int rowLayout;

    public AdsGridAdapter(Activity activity, int rowLayout, ArrayList<AdItem> adItems) {
        super(activity, rowLayout, adItems);
        this.activity = activity;
        this.rowLayout = rowLayout;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row already holds both child views, so only its content is replaced below.
        if (convertView == null)
            convertView = activity.getLayoutInflater().inflate(rowLayout, parent, false);
        AdItem adItem = getItem(position);
        TextView appName = convertView.findViewById(R.id.txt_appname);
        NetworkImageView appIcon = convertView.findViewById(R.id.img_appicon);
        appName.setText(adItem.getAppName());
        appIcon.setImageUrl(adItem.getAppIcon(), AppController.getInstance().getImageLoader());
        return convertView;
    }
}
