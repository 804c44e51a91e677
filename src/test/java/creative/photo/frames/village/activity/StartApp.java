/*
 * Brings the app up as the launcher would and records its first screen for a person to look at;
 * nothing is asserted. After waiting for the recommended-apps grid to fill with icons, it forces
 * the decor view to 720 by 1280 pixels and draws it into a bitmap saved as PNG. It then prints
 * every visible text and the number of grid entries.
 */
package creative.photo.frames.village.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;

import creative.photo.frames.village.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start: MainActivity launched from the launcher intent with the ads-service stand-in
 * running; writes target/home.png and prints what the home screen shows. Run alone with
 * mvn -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        // Starting the ads server here, before the activity is built, publishes its address first.
        System.out.println("Ads service stand-in at " + TestSupport.server().baseUrl());
        Context context = RuntimeEnvironment.getApplication();
        System.out.println("Application: " + context.getClass().getName());
        Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        final MainActivity activity = Robolectric.buildActivity(MainActivity.class, launcher).setup().get();
        final GridView grid = activity.findViewById(R.id.ads_gridview);
        // The result is ignored: after 10 s the screen is drawn even if some icons never arrived.
        TestSupport.idleUntil(() -> grid.getAdapter() != null && iconsShown(grid), 10000);

        View root = activity.getWindow().getDecorView();
        // 720 by 1280 pixels is the configured 360 by 640 dp at xhdpi's factor of 2; EXACTLY fixes
        // that size whatever the window reports.
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 1280);
        Bitmap picture = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(picture));
        // The path is relative to the working directory, and FileOutputStream throws if the target
        // folder does not exist.
        File file = new File("target/home.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value 100 has no effect.
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Home screen of " + activity.getString(R.string.app_name) + ":");
        printTexts(activity.findViewById(android.R.id.content), "  ");
        System.out.println("Recommended apps: " + (grid.getAdapter() == null ? 0 : grid.getAdapter().getCount()));
        System.out.println("Picture: " + file.getAbsolutePath());
    }

    private static boolean iconsShown(GridView grid) {
        // An empty grid counts as not loaded; each cell is assumed to hold a NetworkImageView with
        // id img_appicon.
        if (grid.getChildCount() == 0) return false;
        for (int i = 0; i < grid.getChildCount(); i++) {
            NetworkImageView icon = (NetworkImageView) grid.getChildAt(i).findViewById(R.id.img_appicon);
            if (icon.getDrawable() == null) return false;
        }
        return true;
    }

    private static void printTexts(View view, String indent) {
        // A view that is not VISIBLE hides its whole subtree; the indent stays the same at every
        // depth.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i), indent);
            }
        }
    }
}
