/*
 * Robolectric tests drive the My Creation screen from the home button through to its full-screen
 * viewer. setUp empties the app's external picture folder and clears CreationViewActivity's static
 * file lists. writePictures fills the folder with three JPEGs named 0 to 2, and open waits until
 * the grid actually renders them. The pixel check in shows maps a file name back to its index in
 * COLOURS, so each cell or viewer page can be matched to its file by colour. The tests cover
 * selection mode, the delete confirmation in both the grid and the viewer, and paging in the
 * viewer.
 */
package creative.photo.frames.village.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import creative.photo.frames.village.R;
import creative.photo.frames.village.utils.AppConfig;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class CreationActivityTest {
    /**
     * Index i is the colour of file "i.jpg"; shows parses the file name back into this index, so
     * names and order must stay in step.
     */
    private static final int[] COLOURS = {Color.RED, Color.GREEN, Color.BLUE};
    private File folder;

    /** Left half in the colour, right half white. */
    static Bitmap picture(int width, int height, int colour) {
        // ARGB_8888 keeps full colour channels, so the later comparison only has to allow for JPEG
        // loss.
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(colour);
        Canvas canvas = new Canvas(bitmap);
        // The clip limits the next fill to columns width/2 and beyond; for width 60, columns 30 to
        // 59 turn white and columns 0 to 29 keep the colour.
        canvas.clipRect(width / 2, 0, width, height);
        canvas.drawColor(Color.WHITE);
        return bitmap;
    }

    static void clear(File folder) {
        // Only direct children are deleted before the folder itself; on a missing folder
        // isDirectory is false and the delete just returns false.
        if (folder.isDirectory()) for (File file : folder.listFiles()) file.delete();
        folder.delete();
    }

    @Before
    public void setUp() throws Exception {
        folder = new File(Environment.getExternalStorageDirectory(), AppConfig.folderName);
        clear(folder);
        folder.mkdirs();
        // These static fields outlive a single test, so they are cleared to stop one test's file
        // listing leaking into the next.
        CreationViewActivity.files = null;
        CreationViewActivity.filePaths = null;
    }

    private void writePictures() throws Exception {
        for (int i = 0; i < COLOURS.length; i++) {
            try (FileOutputStream out = new FileOutputStream(new File(folder, i + ".jpg"))) {
                picture(60, 40, COLOURS[i]).compress(Bitmap.CompressFormat.JPEG, 100, out);
            }
        }
    }

    /** True when the view shows the colour of the picture at path on its left quarter. */
    private static boolean shows(View view, String path) {
        // A view that is not laid out yet has zero width, and createBitmap rejects zero sizes, so
        // this returns false and lets idleUntil keep polling.
        if (view == null || view.getWidth() == 0) return false;
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        // Sampling at a quarter of the width and half the height lands in the coloured left half,
        // as long as the picture spans the view.
        int pixel = bitmap.getPixel(view.getWidth() / 4, view.getHeight() / 2);
        // For ".../2.jpg" the name becomes "2", which selects COLOURS[2].
        int expected = COLOURS[Integer.parseInt(new File(path).getName().replace(".jpg", ""))];
        // The sum of the channel differences must stay under 24 to allow for JPEG and scaling
        // drift; for example, a pixel of (250, 3, 2) against pure red gives 5 + 3 + 2 = 10 and
        // passes.
        return Math.abs(Color.red(pixel) - Color.red(expected)) + Math.abs(Color.green(pixel) - Color.green(expected))
                + Math.abs(Color.blue(pixel) - Color.blue(expected)) < 24;
    }

    private static boolean gridShows(CreationActivity activity, int count) {
        // Both counts must match, so this stays false while the adapter is loading or the layout
        // is stale.
        if (activity.recyclerView.getChildCount() != count || activity.adapter.getItemCount() != count) return false;
        for (int i = 0; i < count; i++) {
            if (!shows(activity.recyclerView.getChildAt(i).findViewById(R.id.img_rowgallery), activity.adapter.paths.get(i))) return false;
        }
        return true;
    }

    /** My Creation as the home screen's button opens it, once its grid shows count pictures. */
    private static CreationActivity open(int count) throws Exception {
        MainActivity main = MainActivityTest.launch();
        main.findViewById(R.id.btn_mycreationCS).performClick();
        // The activity is built from the intent the home button really started, so it gets the
        // same extras as in the app.
        CreationActivity activity = Robolectric.buildActivity(CreationActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        // With no pictures there is no grid to check, so the wait is on the empty-state text
        // instead; the wait gives up after 10000 ms.
        assertTrue(TestSupport.idleUntil(() -> count == 0 ? activity.noImageText.isShown() : gridShows(activity, count), 10000));
        assertEquals(View.GONE, activity.adView.getVisibility());
        return activity;
    }

    private static View cell(CreationActivity activity, int position) {
        return activity.recyclerView.getLayoutManager().findViewByPosition(position);
    }

    private static String title(CreationActivity activity) {
        return activity.selectionToolbar.getTitle().toString();
    }

    private static AlertDialog askDelete(View button) {
        button.performClick();
        // The custom message view identifies this as the delete confirmation rather than some
        // other dialog.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(button.getContext().getString(R.string.native_deletemessage),
                ((TextView) dialog.findViewById(R.id.txt_titleMessage)).getText().toString());
        return dialog;
    }

    private static void press(AlertDialog dialog, int which) throws Exception {
        dialog.getButton(which).performClick();
        // The condition is never true, so the looper runs for the full 500 ms and the deletion and
        // refresh finish before the caller asserts.
        TestSupport.idleUntil(() -> false, 500);
    }

    @Test
    public void emptyFolderSaysNoImageSaved() throws Exception {
        CreationActivity activity = open(0);
        assertEquals(activity.getString(R.string.no_image_saved), activity.noImageText.getText().toString());
        assertEquals(View.GONE, activity.recyclerView.getVisibility());
        assertEquals(activity.getString(R.string.creation_main_title), activity.defaultToolbar.getTitle().toString());
    }

    @Test
    public void selectionModeTogglesAndLeaves() throws Exception {
        writePictures();
        CreationActivity activity = open(3);
        // A long click enters selection mode with that cell already selected, so the count starts
        // at 1.
        assertTrue(cell(activity, 0).performLongClick());
        assertTrue(activity.selectionMode && activity.selectionToolbar.isShown() && !activity.defaultToolbar.isShown());
        assertEquals(activity.getString(R.string.selected_count, 1), title(activity));
        cell(activity, 2).performClick();
        // The literal text assumes the selected_count format of the default locale.
        assertEquals("2 selected", title(activity));
        cell(activity, 2).performClick();
        assertEquals("1 selected", title(activity));
        // In selection mode a click only toggles the selection and must not open the viewer.
        assertNull(shadowOf(activity).getNextStartedActivity());
        // Deselecting the last selected cell leaves selection mode on its own.
        cell(activity, 0).performClick();
        assertFalse(activity.selectionMode || activity.selectionToolbar.isShown());
        assertTrue(activity.defaultToolbar.isShown());

        cell(activity, 1).performLongClick();
        activity.findViewById(R.id.btn_closeCREATION).performClick();
        assertFalse(activity.selectionMode || activity.selectionToolbar.isShown());
        assertEquals(0, activity.adapter.getSelectedCount());
    }

    @Test
    public void deleteAsksThenDeletesTheSelectedPictures() throws Exception {
        writePictures();
        CreationActivity activity = open(3);
        // Position 1 is the only cell left unselected, so it must be the only file that survives.
        String kept = activity.adapter.paths.get(1);
        cell(activity, 0).performLongClick();
        cell(activity, 2).performClick();
        View delete = activity.findViewById(R.id.btn_deleteCREATION);
        // The negative button must keep both the files and the selection.
        press(askDelete(delete), DialogInterface.BUTTON_NEGATIVE);
        assertEquals(3, folder.list().length);
        assertEquals("2 selected", title(activity));
        press(askDelete(delete), DialogInterface.BUTTON_POSITIVE);
        assertArrayEquals(new String[]{new File(kept).getName()}, folder.list());
        assertTrue(TestSupport.idleUntil(() -> gridShows(activity, 1), 5000));
        assertEquals(kept, activity.adapter.paths.get(0));
        assertFalse(activity.selectionMode || activity.selectionToolbar.isShown());
    }

    private static ImageView page(CreationViewActivity viewer, int position) {
        for (Fragment fragment : viewer.getSupportFragmentManager().getFragments()) {
            // The fragment manager can hold neighbouring pages too, so pages are matched by their
            // "position" argument.
            if (fragment instanceof CreationViewActivity.Fragment_comman && fragment.getArguments().getInt("position") == position) return ((CreationViewActivity.Fragment_comman) fragment).imageView;
        }
        return null;
    }

    @Test
    public void tapOpensTheViewerWhichPagesAndDeletes() throws Exception {
        writePictures();
        CreationActivity activity = open(3);
        // The paths are copied before any delete, because later assertions need the original
        // order.
        String[] paths = activity.adapter.paths.toArray(new String[0]);
        cell(activity, 1).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(CreationViewActivity.class.getName(), intent.getComponent().getClassName());
        // The viewer receives the folder path, the file count and the tapped position, not the
        // list itself; it rebuilds the list, and that list must match the grid's order.
        assertEquals(folder.getAbsolutePath(), intent.getStringExtra("filepath"));
        assertEquals(3, intent.getIntExtra("size", 0));
        assertEquals(1, intent.getIntExtra("position", -1));

        CreationViewActivity viewer = Robolectric.buildActivity(CreationViewActivity.class, intent).setup().get();
        assertTrue(TestSupport.idleUntil(() -> shows(page(viewer, 1), paths[1]), 10000));
        assertArrayEquals(paths, CreationViewActivity.filePaths);
        assertEquals(1, viewer.currentPage);
        assertEquals(View.GONE, viewer.adView.getVisibility());
        viewer.viewPager.setCurrentItem(2);
        assertEquals(2, viewer.currentPage);
        assertTrue(TestSupport.idleUntil(() -> shows(page(viewer, 2), paths[2]), 10000));

        View delete = viewer.findViewById(R.id.btn_deleteVIEW);
        press(askDelete(delete), DialogInterface.BUTTON_NEGATIVE);
        assertEquals(3, folder.list().length);
        // Deleting page 2, the last of three, leaves two pages and moves the current page back to
        // 1, the new last page.
        press(askDelete(delete), DialogInterface.BUTTON_POSITIVE);
        assertFalse(new File(paths[2]).exists());
        assertEquals(2, viewer.adapter.getCount());
        assertEquals(1, viewer.currentPage);
        assertTrue(TestSupport.idleUntil(() -> shows(page(viewer, 1), paths[1]), 10000));
        press(askDelete(delete), DialogInterface.BUTTON_POSITIVE);
        assertEquals(Arrays.asList(new File(paths[0]).getName()), Arrays.asList(folder.list()));
        // One file is still left, so the viewer stays open.
        assertFalse(viewer.isFinishing());
        press(askDelete(delete), DialogInterface.BUTTON_POSITIVE);
        assertEquals(0, folder.list().length);
        // Deleting the last remaining file closes the viewer.
        assertTrue(viewer.isFinishing());
    }
}
