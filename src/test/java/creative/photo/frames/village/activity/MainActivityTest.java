package creative.photo.frames.village.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import creative.photo.frames.village.MitUtils.AdsGridServiceUtils.AppController;
import creative.photo.frames.village.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private static final int[] HOME_CONTROLS = {R.id.btn_cameraCS, R.id.btn_galleryCS, R.id.btn_mycreationCS,
            R.id.btn_settingsCS, R.id.img_pri_policy, R.id.img_hotApp, R.id.img_share, R.id.img_exit};

    static MainActivity launch() throws Exception {
        TestSupport.server();
        Context context = RuntimeEnvironment.getApplication();
        Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        return Robolectric.buildActivity(MainActivity.class, launcher).setup().get();
    }

    @Test
    public void launchShowsHomeControlsAndRecommendedApps() throws Exception {
        MainActivity activity = launch();
        assertTrue(activity.getApplication() instanceof AppController);
        for (int id : HOME_CONTROLS) {
            View control = activity.findViewById(id);
            assertTrue(control.isShown() && control.hasOnClickListeners());
        }
        final GridView grid = (GridView) activity.findViewById(R.id.ads_gridview);
        assertTrue(TestSupport.idleUntil(() -> grid.getAdapter() != null && grid.getChildCount() == 4, 10000));
        assertEquals(View.VISIBLE, grid.getVisibility());
        TextView first = (TextView) grid.getChildAt(0).findViewById(R.id.txt_appname);
        assertEquals("Sample Collage", first.getText().toString());
    }
}
