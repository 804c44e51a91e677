/*
 * Handles a tap on an entry of TrendingAdsDialog's list. It takes the tapped entry's package from
 * the dialog's adItems and reports it through sendClickCount. Then it opens that package's store
 * page with AdClickTracker.
 */
package creative.photo.frames.village.MitUtils.AdsGridServiceUtils;

import android.view.View;
import android.widget.AdapterView;

import creative.photo.frames.village.MitUtils.AdClickTracker;

class TypeThreeItemClickListener implements AdapterView.OnItemClickListener {
	final TrendingAdsDialog owner;

	TypeThreeItemClickListener(TrendingAdsDialog trendingAdsDialog) {
		this.owner = trendingAdsDialog;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The adapter shows adItems in order, so position indexes this list.
		String clickedPackage = owner.adItems.get(position).getPackageName();
		// Reports the click before opening the app.
		owner.sendClickCount(clickedPackage);
		AdClickTracker.openApp(owner.activity, clickedPackage);
	}
}
