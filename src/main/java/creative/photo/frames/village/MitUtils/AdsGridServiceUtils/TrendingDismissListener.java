/*
 * Handler for the trending dialog's close icon: it dismisses the dialog only, without finishing
 * the activity or sending any count.
 */
package creative.photo.frames.village.MitUtils.AdsGridServiceUtils;

import android.app.Dialog;
import android.view.View;

class TrendingDismissListener implements View.OnClickListener {
	TrendingDismissListener(final TrendingAdsDialog owner, final Dialog dialog) {

		this.owner=owner;
		this.dialog=dialog;
	}

	@Override
	public void onClick(View view) {
		dialog.dismiss();
	}

	final TrendingAdsDialog owner;
	final Dialog dialog;
}
