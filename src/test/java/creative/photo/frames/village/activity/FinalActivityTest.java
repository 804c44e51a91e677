/*
 * Drives the final screen under Robolectric and checks what it shows and what its save, wallpaper,
 * share and back buttons do. setUp empties the app folder on external storage, clears
 * ShapeStore.shapeItems and puts a 60x40 red picture in ShapeStore.finalImage, the shared state
 * FinalActivity displays when launched with no intent. One test instead reaches the screen as a
 * user would, through EditActivity's Done and YES, so the picture comes from a loaded photo. The
 * confirm helper taps a button, checks the dialog text and answers it, and assertSamePicture
 * compares pictures by size and sampled colours.
 */
package creative.photo.frames.village.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import creative.photo.frames.village.R;
import creative.photo.frames.village.utils.AppConfig;
import creative.photo.frames.village.utils.ShapeStore;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class FinalActivityTest {
    private File folder;

    @Before
    public void setUp() throws Exception {
        TestSupport.server();
        // The save action writes into this folder and the tests count its files afterwards, so it
        // is emptied first to make those counts start at zero.
        folder = new File(Environment.getExternalStorageDirectory(), AppConfig.folderName);
        CreationActivityTest.clear(folder);
        // These are static fields, so they keep their values between tests; each test resets the
        // items and the picture the screen reads.
        ShapeStore.shapeItems.clear();
        ShapeStore.finalImage = CreationActivityTest.picture(60, 40, Color.RED);
    }

    private static FinalActivity launch(Intent intent) throws Exception {
        FinalActivity activity = Robolectric.buildActivity(FinalActivity.class, intent).setup().get();
        // The condition never holds, so this call only lets posted work run for the whole 200 ms
        // before the test looks at the screen.
        TestSupport.idleUntil(() -> false, 200);
        return activity;
    }

    /** The picture as the edit screen's Done -> YES captures it from a photo it loaded. */
    private static FinalActivity fromEditScreen() throws Exception {
        // A 200x200 JPEG of one colour is written to the storage root. EditActivity gets its path
        // as FINAL_URI and loads it as one shape item, and the wait below confirms that before
        // Done is tapped.
        File photo = new File(Environment.getExternalStorageDirectory(), "photo.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            CreationActivityTest.picture(200, 200, Color.GREEN).compress(Bitmap.CompressFormat.JPEG, 100, out);
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditActivity.class).putExtra("FINAL_URI", photo.getPath());
        EditActivity edit = Robolectric.buildActivity(EditActivity.class, intent).setup().get();
        assertTrue(TestSupport.idleUntil(() -> ShapeStore.shapeItems.size() == 1, 10000));
        edit.findViewById(R.id.btn_confirmNAVMENU).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(TestSupport.idleUntil(() -> !dialog.isShowing(), 2000));
        // The intent the edit screen started is reused unchanged, so FinalActivity sees exactly
        // the extras the edit screen sends.
        Intent next = shadowOf(edit).getNextStartedActivity();
        assertEquals(FinalActivity.class.getName(), next.getComponent().getClassName());
        return launch(next);
    }

    /** Taps a button, checks the dialog's message and presses one of its buttons. */
    private static void confirm(FinalActivity activity, int button, int message, int which) throws Exception {
        activity.findViewById(button).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The message is read from the dialog's own txt_titleMessage view, so this check only
        // passes for dialogs built from that custom layout.
        assertEquals(activity.getString(message), ((TextView) dialog.findViewById(R.id.txt_titleMessage)).getText().toString());
        dialog.getButton(which).performClick();
        assertTrue(TestSupport.idleUntil(() -> !dialog.isShowing(), 2000));
    }

    private static void assertSamePicture(Bitmap expected, Bitmap actual) {
        assertEquals(expected.getWidth(), actual.getWidth());
        assertEquals(expected.getHeight(), actual.getHeight());
        // Samples two points on the middle row, at a quarter and at three quarters of the width;
        // for width 60 that is x = 15 and x = 45, and the next step, 75, ends the loop.
        for (int x = expected.getWidth() / 4; x < expected.getWidth(); x += expected.getWidth() / 2) {
            int e = expected.getPixel(x, expected.getHeight() / 2), a = actual.getPixel(x, actual.getHeight() / 2);
            // A summed channel difference below 24 allows small shifts from lossy encoding and
            // decoding, while two distinct colours such as red and green differ by 510.
            assertTrue(Math.abs(Color.red(e) - Color.red(a)) + Math.abs(Color.green(e) - Color.green(a)) + Math.abs(Color.blue(e) - Color.blue(a)) < 24);
        }
    }

    @Test
    public void showsPictureBackReturnsAndNoAdShows() throws Exception {
        FinalActivity activity = launch(null);
        ImageView image = activity.findViewById(R.id.img_finalFINAL);
        // assertSame proves that the view holds the very Bitmap object stored in ShapeStore.
        assertSame(ShapeStore.finalImage, ((BitmapDrawable) image.getDrawable()).getBitmap());
        assertTrue(image.isShown() && image.getWidth() > 0);
        // Merely showing the screen must leave the ad hidden, start no other activity and open no
        // dialog.
        assertEquals(View.GONE, activity.adView.getVisibility());
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertNull(ShadowDialog.getLatestDialog());
        activity.findViewById(R.id.btn_backFINAL).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void saveWritesTheEditScreensPictureIntoTheAppFolder() throws Exception {
        FinalActivity activity = fromEditScreen();
        Bitmap picture = ShapeStore.finalImage;
        assertSame(picture, ((BitmapDrawable) ((ImageView) activity.findViewById(R.id.img_finalFINAL)).getDrawable()).getBitmap());
        confirm(activity, R.id.btn_saveFINAL, R.string.native_savemessage, DialogInterface.BUTTON_NEGATIVE);
        // After NO the folder may not exist at all, so both an absent folder and an empty one
        // count as nothing saved.
        assertTrue(!folder.exists() || folder.list().length == 0);
        confirm(activity, R.id.btn_saveFINAL, R.string.native_savemessage, DialogInterface.BUTTON_POSITIVE);
        assertEquals(activity.getString(R.string.msg_save_image), ShadowToast.getTextOfLatestToast());
        File[] saved = folder.listFiles();
        // Exactly one file means YES wrote once and the earlier NO wrote nothing.
        assertEquals(1, saved.length);
        assertSamePicture(picture, BitmapFactory.decodeFile(saved[0].getPath()));
    }

    @Test
    public void saveFailureSaysNotSaved() throws Exception {
        // A plain file created at the app folder's path keeps the folder from being created, which
        // makes the save fail.
        folder.createNewFile();
        confirm(launch(null), R.id.btn_saveFINAL, R.string.native_savemessage, DialogInterface.BUTTON_POSITIVE);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.msg_not_saved), ShadowToast.getTextOfLatestToast());
        // The blocking file is still a file and still empty, so the failed save neither replaced
        // it nor wrote into it.
        assertTrue(folder.isFile() && folder.length() == 0);
    }

    @Test
    public void wallpaperHandsThePictureToWallpaperManager() throws Exception {
        FinalActivity activity = launch(null);
        WallpaperManager manager = WallpaperManager.getInstance(activity);
        confirm(activity, R.id.btn_wallpaperFINAL, R.string.native_wallpapermessage, DialogInterface.BUTTON_NEGATIVE);
        // Robolectric's WallpaperManager shadow records the bitmap for each flag; null here shows
        // that NO set nothing.
        assertNull(shadowOf(manager).getBitmap(WallpaperManager.FLAG_SYSTEM));
        assertNull(ShadowToast.getTextOfLatestToast());
        confirm(activity, R.id.btn_wallpaperFINAL, R.string.native_wallpapermessage, DialogInterface.BUTTON_POSITIVE);
        assertEquals(activity.getString(R.string.msg_set_wallpaper), ShadowToast.getTextOfLatestToast());
        Bitmap wallpaper = shadowOf(manager).getBitmap(WallpaperManager.FLAG_SYSTEM);
        assertSamePicture(ShapeStore.finalImage, wallpaper);
    }

    @Test
    public void shareSendsThePictureThroughAChooser() throws Exception {
        FinalActivity activity = launch(null);
        activity.findViewById(R.id.btn_shareFINAL).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/*", send.getType());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The stream Uri's path is decoded directly from disk, so the shared Uri has to point at a
        // readable file that holds the picture.
        assertSamePicture(ShapeStore.finalImage, BitmapFactory.decodeFile(stream.getPath()));
    }
}
