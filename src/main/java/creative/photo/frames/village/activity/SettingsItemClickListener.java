package creative.photo.frames.village.activity;

import android.view.View;
import android.widget.AdapterView;

import java.util.ArrayList;

import creative.photo.frames.village.MitUtils.AdClickTracker;
import creative.photo.frames.village.MitUtils.AdsGridServiceUtils.AdItem;

class SettingsItemClickListener implements AdapterView.OnItemClickListener {
    final SettingsActivity activity;
    final ArrayList<AdItem> items;

    SettingsItemClickListener(final SettingsActivity activity, final ArrayList<AdItem> list) {
        this.activity = activity;
        this.items = list;
    }

    /**
     * Position indexes items directly, so the list must match the adapter order. The app is
     * launched first, then the click is tracked.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        AdItem item = items.get(position);
        String pkg = item.getPackageName();
        AdClickTracker.openApp(activity, pkg);
        activity.adsListHelper.sendClickCount(pkg);
    }
}
