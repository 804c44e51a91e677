/*
 * Drives SmileyActivity under Robolectric through its category buttons, grid taps and done menu
 * item, checking what it shows and the result it finishes with. open brings up the shared ads
 * server before the activity, because setup runs the whole start-up at once. shows checks the
 * chosen category, the adapter's array and every laid-out cell's picture. pick waits for a cell
 * before clicking it, and done fires the menu item; the close and back helpers come from
 * AddtextActivityTest.
 */
package creative.photo.frames.village.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;

import creative.photo.frames.village.R;
import creative.photo.frames.village.utils.AppConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SmileyActivityTest {

    /**
     * Parallel to PICTURES: button i shows PICTURES[i] and sets category String.valueOf(i + 1), so
     * the flower button at index 5 gives "6".
     */
    private static final int[] CATEGORIES = {R.id.btn_cakeSMILEY, R.id.btn_cartoonSMILEY, R.id.btn_comicSMILEY,
            R.id.btn_emojiSMILEY, R.id.btn_faceSMILEY, R.id.btn_flowerSMILEY, R.id.btn_glassSMILEY, R.id.btn_loveSMILEY};
    private static final Integer[][] PICTURES = {AppConfig.cakeSmileys, AppConfig.cartoonSmileys, AppConfig.comicSmileys,
            AppConfig.emojiSmileys, AppConfig.faceSmileys, AppConfig.flowerSmileys, AppConfig.glassSmileys, AppConfig.loveSmileys};

    static SmileyActivity open() throws Exception {
        TestSupport.server();
        return Robolectric.buildActivity(SmileyActivity.class).setup().get();
    }

    static void shows(SmileyActivity a, String category, Integer[] pictures) throws Exception {
        GridView grid = a.smileyGridView;
        assertEquals(category, a.selectedCategory);
        // assertSame demands the very array held in AppConfig, so an adapter holding a copy fails
        // here.
        assertSame(pictures, ((SmileyGridAdapter) grid.getAdapter()).smileys);
        // Every picture must be laid out as a child at once, so a category with more cells than
        // fit on screen times out after 5 s.
        assertTrue(TestSupport.idleUntil(() -> grid.getChildCount() == pictures.length, 5000));
        for (int i = 0; i < pictures.length; i++) {
            Bitmap shown = ((BitmapDrawable) ((ImageView) grid.getChildAt(i).findViewById(R.id.img_gridsmiley)).getDrawable()).getBitmap();
            Bitmap picture = BitmapFactory.decodeResource(a.getResources(), pictures[i]);
            // Only the centre pixel is compared, so the shown bitmap need not be the same size as
            // the freshly decoded one.
            assertEquals(picture.getPixel(picture.getWidth() / 2, picture.getHeight() / 2),
                    shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2));
        }
    }

    static void pick(SmileyActivity a, int position) throws Exception {
        GridView grid = a.smileyGridView;
        // performItemClick is given a real child view, so this first waits until the grid has laid
        // out that position.
        assertTrue(TestSupport.idleUntil(() -> grid.getChildCount() > position, 5000));
        grid.performItemClick(grid.getChildAt(position), position, 0);
    }

    static void done(SmileyActivity a) {
        shadowOf(a).clickMenuItem(R.id.smiley_done);
    }

    @Test
    public void categoriesShowTheirPictures() throws Exception {
        SmileyActivity a = open();
        shows(a, "1", AppConfig.cakeSmileys);
        // Going from last to first makes the first click leave the default cake category, and the
        // last one return to it from glass.
        for (int i = CATEGORIES.length - 1; i >= 0; i--) {
            a.findViewById(CATEGORIES[i]).performClick();
            shows(a, String.valueOf(i + 1), PICTURES[i]);
        }
    }

    @Test
    public void tappedSmileyIsSelectedAndDoneReturnsIt() throws Exception {
        SmileyActivity a = open();
        a.findViewById(R.id.btn_flowerSMILEY).performClick();
        pick(a, 2);
        GridView grid = a.smileyGridView;
        assertEquals(2, grid.getCheckedItemPosition());
        for (int i = 0; i < grid.getChildCount(); i++)
            assertTrue((i == 2 ? GradientDrawable.class : ColorDrawable.class).isInstance(grid.getChildAt(i).getBackground()));
        done(a);
        assertTrue(a.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        Intent data = shadowOf(a).getResultIntent();
        assertEquals("6", data.getStringExtra("CATAGORY_NAME"));
        // A default of -1 makes a missing extra fail instead of reading as position 0.
        assertEquals(2, data.getIntExtra("SELECT_SMILEY_POSITION", -1));
    }

    @Test
    public void doneWithoutSelectionRefusesAndCategorySwitchClears() throws Exception {
        SmileyActivity a = open();
        done(a);
        assertEquals("Select Atleast 1 Smiley", ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing());

        pick(a, 1);
        a.findViewById(R.id.btn_loveSMILEY).performClick();
        // Switching category must clear the checked cell, so the earlier pick cannot be returned.
        assertEquals(-1, a.smileyGridView.getCheckedItemPosition());
        // The next toast has the same text, so without a reset the old one would satisfy the
        // check.
        ShadowToast.reset();
        done(a);
        assertEquals("Select Atleast 1 Smiley", ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing());
    }

    @Test
    public void closeAndBackReturnNothingAndBannerHides() throws Exception {
        SmileyActivity a = open();
        // The AdView in this document only ever reports a failed load, after which the banner is
        // expected to be GONE.
        assertTrue(TestSupport.idleUntil(() -> a.bannerAdView.getVisibility() == View.GONE, 5000));
        // A cell is picked first, so closing is shown to return nothing even with a selection
        // made.
        pick(a, 0);
        AddtextActivityTest.navigateUp(a.toolbar);
        AddtextActivityTest.noResult(a);

        SmileyActivity b = open();
        pick(b, 0);
        b.onBackPressed();
        AddtextActivityTest.noResult(b);
    }
}
