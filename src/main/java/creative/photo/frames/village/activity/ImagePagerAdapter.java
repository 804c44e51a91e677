/*
 * Supplies one viewer page for each file held in CreationViewActivity's static files and filePaths
 * arrays, which it both reads and replaces. Each page fragment is built from its position and the
 * whole path array. Removing a page rebuilds both arrays and forces the pager to recreate its
 * pages.
 */
package creative.photo.frames.village.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ImagePagerAdapter extends FragmentStatePagerAdapter {
    final CreationViewActivity activity;

    public ImagePagerAdapter(CreationViewActivity creationViewActivity, FragmentManager fragmentManager) {
        super(fragmentManager);
        activity = creationViewActivity;
    }

    @Override
    public int getCount() {
        // The count comes from files, not filePaths, so the two arrays must stay the same length.
        return CreationViewActivity.files.length;
    }

    @Override
    public Fragment getItem(int position) {
        return CreationViewActivity.Fragment_comman.newInstance(position, CreationViewActivity.filePaths);
    }

    // POSITION_NONE, so pages are rebuilt after notifyDataSetChanged
    @Override
    public int getItemPosition(Object obj) {
        return POSITION_NONE;
    }

    /**
     * Rebuilds both arrays without index position, keeping them aligned. Example: length 3,
     * position 1 leaves old entries 0 and 2. A position out of range copies everything.
     */
    public void removePage(int position) {
        try {
            List<File> files = new ArrayList<>();
            List<String> paths = new ArrayList<>();
            for (int i = 0; i < CreationViewActivity.files.length; i++) {
                if (position != i) {
                    files.add(CreationViewActivity.files[i]);
                    paths.add(CreationViewActivity.filePaths[i]);
                }
            }
            // New arrays are assigned instead of editing in place, so the shorter list is seen
            // only after both assignments have run.
            CreationViewActivity.files = files.toArray(new File[files.size()]);
            CreationViewActivity.filePaths = paths.toArray(new String[paths.size()]);
            notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
