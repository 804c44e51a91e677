/*
 * Exercises the home screen: its controls, the camera and gallery paths through the crop screen
 * into the editor, permission refusal, links to other screens and pages, and the recommended-app
 * lists served over HTTP. Tests reach the activity through home() or launch(), which call
 * TestSupport.server() and build it from the package's launcher intent. Many tests read that
 * server's request log and its download and click counts, noting the log size first so that sent()
 * only looks at later requests. Helpers click views and return the started intent, open dialogs,
 * switch the active network and run the real crop activity, and SettingsActivityTest reuses
 * several of them.
 */
package creative.photo.frames.village.activity;

import static android.Manifest.permission.CAMERA;
import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;
import com.standlib.crop.CropImageActivity;
import com.sun.net.httpserver.HttpServer;

import creative.photo.frames.village.MitUtils.AdsGridServiceUtils.AppController;
import creative.photo.frames.village.R;
import creative.photo.frames.village.utils.AppConfig;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.ByteArrayInputStream;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * On launch, each of these must be visible and must have a click listener.
     */
    private static final int[] HOME_CONTROLS = {R.id.btn_cameraCS, R.id.btn_galleryCS, R.id.btn_mycreationCS,
            R.id.btn_settingsCS, R.id.img_pri_policy, R.id.img_hotApp, R.id.img_share, R.id.img_exit};
    static final String PKG = "creative.photo.frames.village";

    static MainActivity launch() throws Exception {
        return home().get();
    }

    static ActivityController<MainActivity> home() throws Exception {
        TestSupport.server();
        Context context = RuntimeEnvironment.getApplication();
        // Building from the launcher intent gives the activity the same intent a tap on the
        // home-screen icon would.
        Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        return Robolectric.buildActivity(MainActivity.class, launcher).setup();
    }

    @Before
    public void setUp() throws Exception {
        TestSupport.server();
        // Preferences stored under the package name are wiped before each test, so no stored state
        // carries over; 0 is the private mode.
        RuntimeEnvironment.getApplication().getSharedPreferences(PKG, 0).edit().clear().commit();
    }

    @Test
    public void launchShowsHomeControlsAndRecommendedApps() throws Exception {
        MainActivity activity = launch();
        assertTrue(activity.getApplication() instanceof AppController);
        for (int id : HOME_CONTROLS) {
            View control = activity.findViewById(id);
            assertTrue(control.isShown() && control.hasOnClickListeners());
        }
        final GridView grid = activity.findViewById(R.id.ads_gridview);
        // The grid fills only after the ad request is answered, so the test waits up to 10 s for
        // an adapter and four child views; the first app name comes from the server's reply.
        assertTrue(TestSupport.idleUntil(() -> grid.getAdapter() != null && grid.getChildCount() == 4, 10000));
        assertEquals(View.VISIBLE, grid.getVisibility());
        TextView first = (TextView) grid.getChildAt(0).findViewById(R.id.txt_appname);
        assertEquals("Sample Collage", first.getText().toString());
    }

    @Test
    public void cameraCaptureIsCroppedSquareIntoEditorAndCancelRemovesRow() throws Exception {
        ActivityController<MainActivity> home = home();
        MainActivity activity = home.get();
        shadowOf(activity.getApplication()).grantPermissions(CAMERA, WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE);
        // With the permissions granted and a camera declared, the click is expected to start the
        // capture intent directly.
        shadowOf(activity.getPackageManager()).setSystemFeature("android.hardware.camera", true);
        ShadowActivity.IntentForResult capture = forResult(activity, R.id.btn_cameraCS);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.intent.getAction());
        Uri row = capture.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The activity creates a new MediaStore images row for the camera to write into and passes
        // that row as EXTRA_OUTPUT.
        assertTrue(row.toString().startsWith(MediaStore.Images.Media.EXTERNAL_CONTENT_URI + "/"));
        byte[] taken = Files.readAllBytes(picture(60, 40).toPath());
        // Registering a stream for that row makes later reads of it return the bytes of a 60x40
        // PNG, as if the camera had written them.
        shadowOf(activity.getContentResolver()).registerInputStreamSupplier(row, () -> new ByteArrayInputStream(taken));
        // The home screen may be recreated while the camera is in front; the new one gets the result.
        home.recreate();
        activity = home.get();
        shadowOf(activity).receiveResult(capture.intent, Activity.RESULT_OK, null);
        // The editor receives a 40x40 square from the 60x40 capture, the shorter side.
        assertSquareInEditor(crop(activity), 40);

        capture = forResult(activity, R.id.btn_cameraCS);
        // A cancelled capture must delete exactly the row created for it and start nothing, so no
        // empty row is left behind.
        shadowOf(activity).receiveResult(capture.intent, Activity.RESULT_CANCELED, null);
        assertEquals(List.of(capture.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT)),
                shadowOf(activity.getContentResolver()).getDeletedUris());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void galleryPickIsCroppedIntoEditorAndBadPictureSaysSomethingWentWrong() throws Exception {
        MainActivity activity = launch();
        shadowOf(activity.getApplication()).grantPermissions(WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE);
        ShadowActivity.IntentForResult pick = forResult(activity, R.id.btn_galleryCS);
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        assertEquals("image/*", pick.intent.getType());
        // A 30x50 file is returned as the picked image's data Uri, and the square crop comes out
        // as 30x30.
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture(30, 50))));
        assertSquareInEditor(crop(activity), 30);

        pick = forResult(activity, R.id.btn_galleryCS);
        // createTempFile yields an empty file, which cannot be decoded as a picture, so crop
        // returns no editor intent and a toast reports the failure.
        File notAPicture = File.createTempFile("bad", ".jpg");
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(notAPicture)));
        assertNull(crop(activity));
        assertEquals("Something Went Wrong", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void refusedPermissionsShowSnackbarWhoseSettingOpensAppDetails() throws Exception {
        MainActivity activity = launch();
        shadowOf(activity.getApplication()).denyPermissions(CAMERA, WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE);
        click(activity, R.id.btn_cameraCS);
        String[] asked = shadowOf(activity).getLastRequestedPermission().requestedPermissions;
        // The results are passed directly, in the order the permissions were requested; 0 is
        // PERMISSION_GRANTED and -1 is PERMISSION_DENIED, so only the first permission is granted.
        activity.onRequestPermissionsResult(RuntimePermissionsActivity.CAMERA_PERMISSION_REQUEST, asked, new int[]{0, -1, -1});
        // The test waits for the snackbar's action view to exist before it reads the snackbar's
        // text.
        TestSupport.idleUntil(() -> activity.findViewById(R.id.snackbar_action) != null, 2000);
        TextView text = activity.findViewById(R.id.snackbar_text);
        assertEquals(activity.getString(R.string.runtime_permission_msg), text.getText().toString());
        // Clearing earlier started intents makes click() return only what the snackbar action
        // starts.
        shadowOf(activity).clearNextStartedActivities();
        Intent settings = click(activity, R.id.snackbar_action);
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:" + PKG, settings.getDataString());
    }

    @Test
    public void creationSettingsPrivacyAndShareButtons() throws Exception {
        MainActivity activity = launch();
        assertEquals(CreationActivity.class.getName(), click(activity, R.id.btn_mycreationCS).getComponent().getClassName());
        assertEquals(SettingsActivity.class.getName(), click(activity, R.id.btn_settingsCS).getComponent().getClassName());
        Intent privacy = click(activity, R.id.img_pri_policy);
        assertEquals(Intent.ACTION_VIEW, privacy.getAction());
        assertEquals(activity.getString(R.string.privacy_url), privacy.getDataString());
        // Going offline makes the privacy tap start nothing; the saved network is put back before
        // the share tap.
        NetworkInfo online = network(activity, null);
        assertNull(click(activity, R.id.img_pri_policy));
        network(activity, online);
        Intent chooser = click(activity, R.id.img_share);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals(AppConfig.shareMessage, send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void recommendedAppTapOpensStoreAndCountsClick() throws Exception {
        int from = TestSupport.server().requests().size();
        MainActivity activity = launch();
        GridView grid = activity.findViewById(R.id.ads_gridview);
        assertTrue(TestSupport.idleUntil(() -> grid.getChildCount() == 4, 10000));
        // The grid's request goes to getad.php with the package name and adtype=1; the dialogs
        // below send adtype 3 and 2.
        assertTrue(sent(from, "/getad.php", "packagename=" + PKG, "adtype=1"));
        NetworkImageView icon = (NetworkImageView) grid.getChildAt(1).findViewById(R.id.img_appicon);
        assertTrue(TestSupport.idleUntil(() -> icon.getDrawable() != null, 10000));
        Bitmap served = BitmapFactory.decodeFile("stubs/adserver/icons/sketch.png");
        // Comparing one pixel with the stub icon file shows that the NetworkImageView loaded the
        // served image.
        assertEquals(served.getPixel(24, 24), ((BitmapDrawable) icon.getDrawable()).getBitmap().getPixel(24, 24));
        tapAndExpectStoreAndCount(activity, grid, from);
    }

    @Test
    public void hotAppsDialogListsTypeThreeAppsAndCloses() throws Exception {
        int from = TestSupport.server().requests().size();
        MainActivity activity = launch();
        Dialog dialog = openListed(activity, R.id.img_hotApp);
        assertTrue(sent(from, "/getad.php", "packagename=" + PKG, "adtype=3"));
        tapAndExpectStoreAndCount(activity, list(dialog), from);
        dialog.findViewById(R.id.btn_yes_backadsdialog).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void exitDialogListsTypeTwoAppsNoMoreYesAndCountsDownloadOnce() throws Exception {
        int from = TestSupport.server().requests().size();
        // Read before launch so the final check can tell how many downloads this test added.
        int downloads = TestSupport.server().downloadCount(PKG);
        MainActivity activity = launch();
        Dialog dialog = openListed(activity, R.id.img_exit);
        assertTrue(sent(from, "/getad.php", "packagename=" + PKG, "adtype=2"));
        tapAndExpectStoreAndCount(activity, list(dialog), from);
        dialog.findViewById(R.id.btn_no_backadsdialog).performClick();
        // No closes only the dialog; the activity keeps running.
        assertFalse(dialog.isShowing() || activity.isFinishing());

        // Back opens the exit dialog again, which is then taken as the latest dialog instead of
        // being opened through img_exit.
        activity.onBackPressed();
        dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.btn_more_backadsdialog).performClick();
        // More opens the store's publisher search for the app name and also closes the dialog.
        assertEquals("market://search?q=pub:" + activity.getString(R.string.app_name),
                shadowOf(activity).getNextStartedActivity().getDataString());
        assertFalse(dialog.isShowing());

        dialog = openDialog(activity, R.id.img_hotApp);
        dialog.findViewById(R.id.btn_yes_backadsdialog).performClick();
        // Across the launch, the two exit dialogs and the hot-apps dialog, the server must record
        // exactly one download for the package.
        dialog = openListed(activity, R.id.img_exit);
        assertEquals(downloads + 1, TestSupport.server().downloadCount(PKG));
        dialog.findViewById(R.id.btn_yes_backadsdialog).performClick();
        // Yes in the exit dialog closes it and also finishes the activity.
        assertTrue(activity.isFinishing() && !dialog.isShowing());
    }

    @Test
    public void offlineDialogsOpenWithNoListAndNoRequest() throws Exception {
        // The device goes offline before launch, so the grid's request is skipped as well; the
        // finally block restores the network for later tests.
        NetworkInfo online = network(RuntimeEnvironment.getApplication(), null);
        try {
            int from = TestSupport.server().requests().size();
            MainActivity activity = launch();
            for (int button : new int[]{R.id.img_hotApp, R.id.img_exit}) {
                Dialog dialog = openDialog(activity, button);
                // The condition never holds, which gives any request 300 ms to appear before the
                // list is checked.
                TestSupport.idleUntil(() -> false, 300);
                assertEquals(View.GONE, list(dialog).getVisibility());
            }
            assertEquals(View.GONE, activity.findViewById(R.id.ads_gridview).getVisibility());
            // An unchanged request count proves that neither the grid nor the dialogs contacted
            // the server.
            assertEquals(from, TestSupport.server().requests().size());
        } finally {
            network(RuntimeEnvironment.getApplication(), online);
        }
    }

    @Test
    public void failedRepliesLeaveListsHidden() throws Exception {
        // Port 0 lets the system choose a free loopback port for this test's own server.
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        // A one-element array lets the handler lambda read a reply body that the loop changes
        // between launches.
        final String[] reply = new String[1];
        server.createContext("/", exchange -> {
            byte[] body = reply[0].getBytes("UTF-8");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        // System.setProperty returns the previous value, and the finally block restores it so
        // later tests see the earlier setting.
        String url = System.setProperty("maksekure.ads.url", "http://127.0.0.1:" + server.getAddress().getPort() + "/");
        final int[] done = {0};
        // Counts finished getad.php requests on the shared queue. Each launch makes three, one for
        // the grid and one for each dialog, so the loop resets the count and waits for 3.
        AppController.getInstance().getRequestQueue().addRequestFinishedListener(
                request -> done[0] += request.getUrl().endsWith("getad.php") ? 1 : 0);
        try {
            // The replies are a zero success flag, a success with an empty list, and a body that
            // stops before its closing brackets; each must leave the grid and both dialog lists
            // hidden.
            for (String answer : new String[]{"{\"success\":0,\"data\":[]}", "{\"success\":1,\"data\":[]}",
                    "{\"success\":1,\"data\":[{\"app_name\":\"A\",\"package_name\":\"a.b\""}) {
                reply[0] = answer;
                done[0] = 0;
                MainActivity activity = launch();
                Dialog hot = openDialog(activity, R.id.img_hotApp);
                Dialog exit = openDialog(activity, R.id.img_exit);
                assertTrue(TestSupport.idleUntil(() -> done[0] == 3, 10000));
                assertEquals(View.GONE, activity.findViewById(R.id.ads_gridview).getVisibility());
                assertEquals(View.GONE, list(hot).getVisibility());
                assertEquals(View.GONE, list(exit).getVisibility());
            }
        } finally {
            System.setProperty("maksekure.ads.url", url);
            server.stop(0);
        }
    }

    /** Clicks the button (0: none); what it started for a result, dropped from the plain list too. */
    private static ShadowActivity.IntentForResult forResult(Activity activity, int button) {
        // A button of 0 skips the click, which picks up a request the activity started by itself,
        // as crop() does after a result comes back.
        if (button != 0) activity.findViewById(button).performClick();
        ShadowActivity.IntentForResult next = shadowOf(activity).getNextStartedActivityForResult();
        shadowOf(activity).clearNextStartedActivities();
        return next;
    }

    /** Clicks the view; the intent that click started, if any. */
    static Intent click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // Returns null when the click started nothing, which the offline checks rely on.
        return shadowOf(activity).getNextStartedActivity();
    }

    private static AdapterView<?> list(Dialog dialog) {
        return (AdapterView<?>) dialog.findViewById(R.id.list_adsview_backdialog);
    }

    /** Opens the dialog and waits until it lists the service's four apps. */
    private static Dialog openListed(Activity activity, int button) throws Exception {
        Dialog dialog = openDialog(activity, button);
        assertTrue(TestSupport.idleUntil(() -> list(dialog).getChildCount() == 4, 10000));
        return dialog;
    }

    private static Dialog openDialog(Activity activity, int button) {
        activity.findViewById(button).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    /** Sets the active network (null: offline); returns the one it replaces. */
    static NetworkInfo network(Context context, NetworkInfo info) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo was = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(info);
        return was;
    }

    /** Taps the second app: its store page opens, the service counts the click. */
    static void tapAndExpectStoreAndCount(Activity activity, AdapterView<?> list, int from) throws Exception {
        // The click count is read first, so the wait can look for exactly one more.
        int clicks = TestSupport.server().clickCount("com.example.sketch");
        // Position 1 is the second row, which the assertions expect to be com.example.sketch.
        list.performItemClick(list.getChildAt(1), 1, 1);
        assertEquals("market://details?id=com.example.sketch", shadowOf(activity).getNextStartedActivity().getDataString());
        assertTrue(TestSupport.idleUntil(() -> TestSupport.server().clickCount("com.example.sketch") == clicks + 1, 5000));
        assertTrue(sent(from, "/updatecount.php", "frompackagename=" + PKG, "clickedpackagename=com.example.sketch"));
    }

    /** Whether a request since number from went to path with these params. */
    static boolean sent(int from, String path, String... params) throws Exception {
        List<String> requests = TestSupport.server().requests();
        for (String request : requests.subList(from, requests.size())) {
            // A request matches when it starts with the path and contains every parameter as a
            // plain substring; nothing is parsed.
            boolean all = request.startsWith(path);
            for (String param : params) all &= request.contains(param);
            if (all) return true;
        }
        return false;
    }

    private static File picture(int width, int height) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        // Fills the bitmap with one colour; PNG is lossless, so the size read back is exact.
        bitmap.eraseColor(0xFF3366CC);
        File file = File.createTempFile("picture", ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /**
     * The crop screen the activity asked for under 203, run for real: its Crop button is
     * clicked and its result handed back. Returns the started editor intent, or null.
     */
    private static Intent crop(MainActivity activity) {
        ShadowActivity.IntentForResult request = forResult(activity, 0);
        assertEquals(203, request.requestCode);
        CropImageActivity screen = Robolectric.buildActivity(CropImageActivity.class, request.intent).setup().get();
        // The crop screen's layout is reached by position: the first child of the content view,
        // whose second child is taken as the Crop button.
        ViewGroup root = (ViewGroup) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
        Button button = (Button) root.getChildAt(1);
        button.performClick();
        // The crop screen's own result code and intent are passed back to the home screen, which
        // then either starts the editor or starts nothing.
        shadowOf(activity).receiveResult(request.intent, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        return shadowOf(activity).getNextStartedActivity();
    }

    private static void assertSquareInEditor(Intent edit, int side) {
        assertEquals(EditActivity.class.getName(), edit.getComponent().getClassName());
        // FINAL_URI holds a Uri string, and its path is decoded from disk; comparing "WxH" strings
        // shows both sides in a single failure message.
        Bitmap cropped = BitmapFactory.decodeFile(Uri.parse(edit.getStringExtra("FINAL_URI")).getPath());
        assertEquals(side + "x" + side, cropped.getWidth() + "x" + cropped.getHeight());
    }
}
