/*
 * Opens the settings screen exactly as the home screen's Settings button starts it. It checks the
 * screen's store, page, social-share and recommended-app actions, what it does offline and how it
 * closes. It borrows MainActivityTest's click, network and tapAndExpectStoreAndCount helpers and
 * the same test server, so the app list and click counting follow the same path as on the home
 * screen.
 */
package creative.photo.frames.village.activity;

import static creative.photo.frames.village.activity.MainActivityTest.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.NetworkInfo;
import android.net.Uri;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;

import creative.photo.frames.village.R;
import creative.photo.frames.village.utils.AppConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

    private static final String PKG = MainActivityTest.PKG;

    /** The screen as the home screen's Settings button opens it. */
    private static SettingsActivity open() throws Exception {
        Activity home = MainActivityTest.launch();
        // The intent the home button started is reused to build the screen, so any extras it
        // carries reach SettingsActivity.
        return Robolectric.buildActivity(SettingsActivity.class, click(home, R.id.btn_settingsCS)).setup().get();
    }

    @Test
    public void rateNowOpensStorePageOrWebPageWhenNoStoreAnswers() throws Exception {
        SettingsActivity activity = open();
        // With Robolectric's default settings an intent starts without any matching activity, so
        // the market link is recorded unchanged.
        assertEquals("market://details?id=" + PKG, click(activity, R.id.btn_ratenowST).getDataString());

        String web = "https://play.google.com/store/apps/details?id=" + PKG;
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        // Only the web URL gets a resolving activity. With checkActivities(true), Robolectric
        // throws ActivityNotFoundException for the unresolved market intent, and the screen has to
        // fall back to the web page.
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(web)), browser);
        shadowOf(activity.getApplication()).checkActivities(true);
        assertEquals(web, click(activity, R.id.btn_ratenowST).getDataString());
    }

    @Test
    public void moreAppsAndPrivacyOpenTheirPages() throws Exception {
        SettingsActivity activity = open();
        assertEquals("market://search?q=pub:" + activity.getString(R.string.app_name),
                click(activity, R.id.btn_moreappsST).getDataString());
        Intent privacy = click(activity, R.id.btn_privacyST);
        assertEquals(Intent.ACTION_VIEW, privacy.getAction());
        assertEquals(activity.getString(R.string.privacy_url), privacy.getDataString());
    }

    @Test
    public void socialButtonsShareThroughInstalledAppElseSayNotInstalled() throws Exception {
        SettingsActivity activity = open();
        int[] buttons = {R.id.btn_facebookST, R.id.btn_twitterST, R.id.btn_whatsappST, R.id.btn_instagramST};
        String[] packages = {"com.facebook.katana", "com.twitter.android", "com.whatsapp", "com.instagram.android"};
        String[] names = {"Facebook", "Twitter", "WhatsApp", "Instagram"};
        for (int i = 0; i < 4; i++) {
            // Before any share app is registered, the tap starts nothing and a toast names the
            // missing app.
            assertNull(click(activity, buttons[i]));
            assertEquals(names[i] + " is not installed", ShadowToast.getTextOfLatestToast());

            ComponentName share = new ComponentName(packages[i], packages[i] + ".Share");
            IntentFilter filter = new IntentFilter(Intent.ACTION_SEND);
            filter.addCategory(Intent.CATEGORY_DEFAULT);
            filter.addDataType("text/plain");
            // An activity in the app's package with a default-category SEND filter for text/plain
            // is what the screen must find before it treats the app as installed.
            shadowOf(activity.getPackageManager()).addActivityIfNotPresent(share);
            shadowOf(activity.getPackageManager()).addIntentFilterForActivity(share, filter);
            Intent sent = click(activity, buttons[i]);
            assertEquals(Intent.ACTION_SEND, sent.getAction());
            // The send intent is addressed to that package directly rather than through a chooser.
            assertEquals(packages[i], sent.getPackage());
            assertEquals(AppConfig.shareMessage, sent.getStringExtra(Intent.EXTRA_TEXT));
        }
    }

    @Test
    public void offlineTapsDoNothing() throws Exception {
        SettingsActivity activity = open();
        NetworkInfo online = MainActivityTest.network(activity, null);
        try {
            for (int id : new int[]{R.id.btn_ratenowST, R.id.btn_moreappsST, R.id.btn_privacyST, R.id.btn_facebookST,
                    R.id.btn_twitterST, R.id.btn_whatsappST, R.id.btn_instagramST}) {
                assertNull(click(activity, id));
            }
            // No toast at all shows that offline taps neither start anything nor report a missing
            // app.
            assertNull(ShadowToast.getLatestToast());
        } finally {
            MainActivityTest.network(activity, online);
        }
    }

    @Test
    public void recommendedAppsListTapOpensStoreAndCountsClick() throws Exception {
        int from = TestSupport.server().requests().size();
        SettingsActivity activity = open();
        ListView list = activity.findViewById(R.id.list_recommendedapps);
        // Waits for the adapter and more than one child view, then checks the adapter's count,
        // which covers all four apps from the server.
        assertTrue(TestSupport.idleUntil(() -> list.getAdapter() != null && list.getChildCount() > 1, 10000));
        assertEquals(4, list.getAdapter().getCount());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.layout_recommendedappST).getVisibility());
        MainActivityTest.tapAndExpectStoreAndCount(activity, list, from);
    }

    @Test
    public void toolbarBackArrowAndSystemBackCloseTheScreen() throws Exception {
        SettingsActivity activity = open();
        Toolbar toolbar = activity.findViewById(R.id.setting_toolbar);
        // Every ImageButton child of the toolbar is clicked, such as its back arrow, so the test
        // does not depend on view ids.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) toolbar.getChildAt(i).performClick();
        }
        assertTrue(activity.isFinishing());

        activity = open();
        assertFalse(activity.isFinishing());
        // A fresh screen is opened so that system Back is tested on an activity that is not
        // already finishing; Back must finish it without starting another screen.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
