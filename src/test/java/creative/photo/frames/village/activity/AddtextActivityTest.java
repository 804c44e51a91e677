/*
 * Robolectric tests that drive AddtextActivity through its views and check both its visible state
 * and the result Intent it finishes with. Helpers open the activity, tap views, reach the buttons
 * inside a scroll strip, type into the add-text dialog and press its buttons, and read back the
 * opaque pixels of the drawn preview. The tests cover the add-text dialog, font, colour, gradient
 * and pattern choices, the one-panel-at-a-time rule, and leaving without a result.
 */
package creative.photo.frames.village.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import creative.photo.frames.village.R;
import creative.photo.frames.village.utils.ColorPalette;
import creative.photo.frames.village.utils.ShapeStore;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class AddtextActivityTest {

    /**
     * Runs before each test; without it, patterns left by an earlier test would still be in the
     * static list when the next activity opens.
     */
    @Before
    public void refillPatterns() {
        ShapeStore.patterns.clear();
    }

    static AddtextActivity open() throws Exception {
        TestSupport.server();
        // setup takes the activity through create, start, resume and visible, so its views exist
        // and can be clicked.
        return Robolectric.buildActivity(AddtextActivity.class).setup().get();
    }

    static void tap(Activity a, int id) {
        a.findViewById(id).performClick();
    }

    static ViewGroup strip(View scroll) {
        // A scroll view holds one child layout, and that layout holds the buttons.
        return (ViewGroup) ((ViewGroup) scroll).getChildAt(0);
    }

    /**
     * Opens the add-text dialog, types into the activity's editText field, presses the given
     * button and returns the dialog that was pressed.
     */
    static AlertDialog typeAndPress(AddtextActivity a, String text, int button) {
        tap(a, R.id.btn_addnewtext);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        a.editText.setText(text);
        press(dialog, button);
        return dialog;
    }

    static void press(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        // Idling the main looper runs any work the click posted, so the checks that follow see its
        // effects.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The colours of the fully opaque pixels of the drawn preview. */
    static List<Integer> drawnText(AddtextActivity a) throws Exception {
        // Waits up to 5000 ms for the preview to get a width, because drawing before layout yields
        // no pixels.
        assertTrue(TestSupport.idleUntil(() -> a.previewText.getWidth() > 0, 5000));
        Bitmap drawn = Bitmap.createBitmap(a.previewText.getWidth(), a.previewText.getHeight(), Bitmap.Config.ARGB_8888);
        a.previewText.draw(new Canvas(drawn));
        List<Integer> colours = new ArrayList<>();
        // Keeping only fully opaque pixels leaves out the partly transparent, blended edges of
        // anti-aliased glyphs.
        for (int x = 0; x < drawn.getWidth(); x++)
            for (int y = 0; y < drawn.getHeight(); y++)
                if (drawn.getPixel(x, y) >>> 24 == 255) colours.add(drawn.getPixel(x, y));
        return colours;
    }

    static void noResult(Activity a) {
        // The activity must be closing with RESULT_CANCELED and no result Intent.
        assertTrue(a.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(a).getResultCode());
        assertNull(shadowOf(a).getResultIntent());
    }

    static void navigateUp(Toolbar toolbar) {
        // Clicks every ImageButton child, which is how the toolbar's navigation arrow is reached.
        for (int i = 0; i < toolbar.getChildCount(); i++)
            if (toolbar.getChildAt(i) instanceof ImageButton) toolbar.getChildAt(i).performClick();
    }

    @Test
    public void addDialogSetsTextRefusesEmptyAndCancelKeeps() throws Exception {
        AddtextActivity a = open();
        // An accepted text becomes both the preview text and defaultText.
        typeAndPress(a, "Village", DialogInterface.BUTTON_POSITIVE);
        assertEquals("Village", a.previewText.getText().toString());
        assertEquals("Village", a.defaultText);

        // Pressing OK with empty text makes the activity show a different, new dialog whose field
        // carries the required-text error.
        AlertDialog refused = typeAndPress(a, "", DialogInterface.BUTTON_POSITIVE);
        AlertDialog again = (AlertDialog) ShadowDialog.getLatestDialog();
        assertNotSame(refused, again);
        assertTrue(again.isShowing());
        EditText field = again.findViewById(R.id.edt_addtext);
        assertEquals("* Text Required", String.valueOf(field.getError()));

        // Text typed before CANCEL must not reach the preview or defaultText.
        a.editText.setText("Other");
        press(again, DialogInterface.BUTTON_NEGATIVE);
        assertFalse(again.isShowing());
        assertEquals("Village", a.previewText.getText().toString());
        assertEquals("Village", a.defaultText);
    }

    @Test
    public void styleColourAndGradientChoicesComeBackOnDone() throws Exception {
        AddtextActivity a = open();
        ViewGroup fonts = strip(a.styleScrollView);
        assertEquals(ShapeStore.styleFonts.length, fonts.getChildCount());
        // Font button 2 must give the preview the very Typeface object the button uses and record
        // position 2.
        fonts.getChildAt(2).performClick();
        assertSame(((TextView) fonts.getChildAt(2)).getTypeface(), a.previewText.getTypeface());
        assertEquals(2, a.typefacePos);

        ViewGroup gradients = strip(a.multiColorPlatterLayout.getChildAt(1));
        assertEquals(14, gradients.getChildCount());
        // Expected gradient for each button index; the button order must follow this list of
        // ColorPalette methods.
        int[][] applied = {ColorPalette.rainbowColors(), ColorPalette.yellowOrangeColors(), ColorPalette.redBlueColors(),
                ColorPalette.orangePinkColors(), ColorPalette.tealGreyColors(), ColorPalette.cyanBlueColors(),
                ColorPalette.yellowGreenColors(), ColorPalette.ltBlueGreenColors(), ColorPalette.dpOrangeBlueGreyColors(),
                ColorPalette.dpOrangePurpleColors(), ColorPalette.tealPinkColors(), ColorPalette.purpleOrangeColors(),
                ColorPalette.tealLightBlueColors(), ColorPalette.cyanLightGreenColors()};
        Shader last = null;
        for (int i = 0; i < 14; i++) {
            // The button shows the gradient it applies, from its first colour to its last.
            int[] shown = ((GradientDrawable) gradients.getChildAt(i).getBackground()).getColors();
            assertEquals(applied[i][0], shown[0]);
            assertEquals(applied[i][applied[i].length - 1], shown[shown.length - 1]);
            gradients.getChildAt(i).performClick();
            Shader shader = a.previewText.getPaint().getShader();
            // Each click must install a new LinearGradient rather than keep the previous shader,
            // and must record its index with shaderEnabled set.
            assertTrue(shader instanceof LinearGradient && shader != last);
            assertEquals(i, a.shaderPos);
            assertTrue(a.shaderEnabled);
            last = shader;
        }
        // After the last gradient, more than ten distinct opaque colours and no black show that
        // the text is drawn with the gradient.
        Set<Integer> shades = new HashSet<>(drawnText(a));
        assertTrue(shades.size() > 10 && !shades.contains(Color.BLACK));

        ViewGroup swatches = strip(a.colorScrollView);
        assertEquals(ColorPalette.getColors().size(), swatches.getChildCount());
        // Choosing solid swatch 4 drops any shader and clears both the gradient and the pattern
        // flags.
        swatches.getChildAt(4).performClick();
        int red = ColorPalette.getColors().get(4);
        assertEquals(red, a.previewText.getCurrentTextColor());
        assertNull(a.previewText.getPaint().getShader());
        assertFalse(a.shaderEnabled || a.patternEnabled);

        // Pattern 3 is chosen, then gradient 5; the later gradient disables the pattern, but
        // pattern position 3 is still returned.
        strip(a.patternScrollView).getChildAt(3).performClick();
        gradients.getChildAt(5).performClick();
        shadowOf(a).clickMenuItem(R.id.addtext_done);
        assertTrue(a.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        Intent data = shadowOf(a).getResultIntent();
        // No text was entered in this test, so hello is the text the activity starts with.
        assertEquals("hello", data.getStringExtra("TEXT"));
        assertEquals(red, data.getIntExtra("TEXT_COLOR", 0));
        assertEquals(2, data.getIntExtra("TEXT_TYPEFACE_POS", -1));
        assertEquals(3, data.getIntExtra("TEXT_PATTERN_POS", -1));
        assertFalse(data.getBooleanExtra("TEXT_PATTERN_ENABLED", true));
        assertEquals(5, data.getIntExtra("TEXT_SHADER_POS", -1));
        assertTrue(data.getBooleanExtra("TEXT_SHADER_ENABLED", false));
    }

    @Test
    public void patternTileFillsTextWithItsTexture() throws Exception {
        AddtextActivity a = open();
        ViewGroup tiles = strip(a.patternScrollView);
        // The pattern strip is expected to hold 52 tiles.
        assertEquals(52, tiles.getChildCount());
        // The rainbow button is tapped first; after the tile click, shaderEnabled must still be
        // false.
        tap(a, R.id.btn_rainbowcolorADDTEXT);
        tiles.getChildAt(7).performClick();
        assertTrue(a.previewText.getPaint().getShader() instanceof BitmapShader);
        assertEquals(7, a.patternPos);
        assertTrue(a.patternEnabled);
        assertFalse(a.shaderEnabled);

        // Tile index 7 is expected to use R.drawable.pattern8, and its pixel colours form the
        // allowed set.
        Bitmap texture = BitmapFactory.decodeResource(a.getResources(), R.drawable.pattern8);
        Set<Integer> textureColours = new HashSet<>();
        for (int x = 0; x < texture.getWidth(); x++)
            for (int y = 0; y < texture.getHeight(); y++) textureColours.add(texture.getPixel(x, y));
        List<Integer> drawn = drawnText(a);
        // More than 200 opaque text pixels, all in the texture's colours, show that the text is
        // filled from the tile's bitmap.
        assertTrue(drawn.size() > 200 && textureColours.containsAll(drawn));

        shadowOf(a).clickMenuItem(R.id.addtext_done);
        Intent data = shadowOf(a).getResultIntent();
        assertEquals(7, data.getIntExtra("TEXT_PATTERN_POS", -1));
        assertTrue(data.getBooleanExtra("TEXT_PATTERN_ENABLED", false));
        assertFalse(data.getBooleanExtra("TEXT_SHADER_ENABLED", true));
    }

    @Test
    public void panelsShowOneAtATime() throws Exception {
        AddtextActivity a = open();
        View[] panels = {a.styleScrollView, a.colorPlatterLayout, a.multiColorPlatterLayout, a.patternScrollView};
        // Each step is a button to tap and the index of the one panel that should then be visible,
        // or -1 for none. For example, tapping the style button twice shows panel 0 and then hides
        // it, and the multicolour back button returns to colour panel 1.
        int[][] steps = {{R.id.btn_setstyletext, 0}, {R.id.btn_setstyletext, -1}, {R.id.btn_setcolortext, 1},
                {R.id.btn_multicolorcolorselectADDTEXT, 2}, {R.id.btn_backmulticolorplatterADDTEXT, 1},
                {R.id.btn_multicolorcolorselectADDTEXT, 2}, {R.id.btn_setpatterntext, 3}, {R.id.btn_setcolortext, 1},
                {R.id.btn_multicolorcolorselectADDTEXT, 2}, {R.id.btn_setcolortext, 1}, {R.id.btn_setcolortext, -1},
                {R.id.btn_setstyletext, 0}, {R.id.btn_setpatterntext, 3}, {R.id.btn_setpatterntext, -1}};
        for (int[] step : steps) {
            tap(a, step[0]);
            for (int i = 0; i < panels.length; i++)
                assertEquals(i == step[1] ? View.VISIBLE : View.GONE, panels[i].getVisibility());
        }
    }

    @Test
    public void backArrowAndSystemBackReturnNothingAndBannerHides() throws Exception {
        AddtextActivity a = open();
        // The banner must become GONE within 5000 ms.
        assertTrue(TestSupport.idleUntil(() -> a.bannerAdView.getVisibility() == View.GONE, 5000));
        // The toolbar's up arrow here, and the system back on a second activity, must both close
        // without a result.
        navigateUp(a.toolbar);
        noResult(a);

        AddtextActivity b = open();
        b.onBackPressed();
        noResult(b);
    }
}
