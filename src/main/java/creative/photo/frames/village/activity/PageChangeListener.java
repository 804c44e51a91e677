/*
 * Keeps the creation viewer in step with the pager by asking the activity to refresh whenever a
 * page becomes selected.
 */
package creative.photo.frames.village.activity;

import android.support.v4.view.ViewPager;

/**
 * Only onPageSelected reacts; the other callbacks are empty.
 */
class PageChangeListener implements ViewPager.OnPageChangeListener {
    final CreationViewActivity activity;

    PageChangeListener(CreationViewActivity creationViewActivity) {
        activity = creationViewActivity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        try {
            // The refresh is skipped when the shared files array is empty, which removing the last
            // page can produce.
            if (CreationViewActivity.files.length > 0) {
                activity.updateCurrentPage();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
