/*
 * Handles a tap on an ad row in the back dialog by reporting the click and then opening the tapped
 * app through AdClickTracker.
 */
package creative.photo.frames.village.MitUtils.AdsGridServiceUtils;

import android.view.View;
import android.widget.AdapterView;

import creative.photo.frames.village.MitUtils.AdClickTracker;

class AdItemClickListener implements AdapterView.OnItemClickListener {
    AdItemClickListener(BackAdsDialog backAdsDialog) {
        this.owner=backAdsDialog;
    }
    final BackAdsDialog owner;

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position indexes owner.adItems, the same list handed to the adapter, so rows and
        // entries line up.
        String clickedPackage = owner.adItems.get(position).getPackageName();
        owner.sendClickCount(clickedPackage);
        AdClickTracker.openApp(owner.activity, clickedPackage);
    }

}
