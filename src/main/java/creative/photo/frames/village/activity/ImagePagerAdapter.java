package creative.photo.frames.village.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Pages are built from the static files and filePaths arrays, which must stay the same length.
 */
public class ImagePagerAdapter extends FragmentStatePagerAdapter {
    final CreationViewActivity activity;

    public ImagePagerAdapter(CreationViewActivity creationViewActivity, FragmentManager fragmentManager) {
        super(fragmentManager);
        activity = creationViewActivity;
    }

    @Override
    public int getCount() {
        // The page count follows the static array, so it changes when removePage rebuilds it.
        return CreationViewActivity.files.length;
    }

    @Override
    public Fragment getItem(int i) {
        // Each page gets its index and the whole path array.
        return CreationViewActivity.Fragment_comman.newInstance(i, CreationViewActivity.filePaths);
    }

    // POSITION_NONE, so pages are rebuilt after notifyDataSetChanged
    @Override
    public int getItemPosition(Object obj) {
        return POSITION_NONE;
    }

    /**
     * Rebuilds both arrays without index i, keeping them aligned. Example: length 3, i=1 leaves
     * old entries 0 and 2. An i out of range copies everything.
     */
    public void removePage(int i) {
        try {
            List arrayList = new ArrayList();
            List arrayList2 = new ArrayList();
            for (int i2 = 0; i2 < CreationViewActivity.files.length; i2++) {
                if (i != i2) {
                    arrayList.add(CreationViewActivity.files[i2]);
                    arrayList2.add(CreationViewActivity.filePaths[i2]);
                }
            }
            CreationViewActivity.files = (File[]) arrayList.toArray(new File[arrayList.size()]);
            CreationViewActivity.filePaths = (String[]) arrayList2.toArray(new String[arrayList2.size()]);
            // With POSITION_NONE every page is rebuilt against the new arrays.
            notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
