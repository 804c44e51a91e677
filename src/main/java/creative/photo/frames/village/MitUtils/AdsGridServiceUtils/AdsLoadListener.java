package creative.photo.frames.village.MitUtils.AdsGridServiceUtils;

import java.util.ArrayList;

/**
 * Callback that takes a whole list of ad items in one call.
 */
public interface AdsLoadListener {

    void onAdsLoaded(ArrayList<AdItem> adItems);
}
