/*
 * Robolectric tests for the photo edit screen, run at a fixed w400dp-h720dp-xhdpi configuration.
 * Each test opens EditActivity on a freshly written 200x200 single-colour PNG and waits for the
 * effect gallery adapter, then drives the screen with clicks and synthesised touch events.
 * ShapeStore's list and final image, and AppConfig's frame unlock flags and thumbnails, are static
 * and changed by the screen, so reset restores them before every test from copies taken at class
 * load. Child screens (gallery pick, crop, sticker picker, text editor) are started for result,
 * built by Robolectric from the captured intent, and their result is fed back with receiveResult.
 * Assertions compare pixels of rendered bitmaps against decoded drawable resources.
 */
package creative.photo.frames.village.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.standlib.crop.CropImageActivity;

import creative.photo.frames.village.R;
import creative.photo.frames.village.ShapeUtils.ShapeView;
import creative.photo.frames.village.StickUtils.ClipArt;
import creative.photo.frames.village.StickUtils.StickerTextView;
import creative.photo.frames.village.utils.AppConfig;
import creative.photo.frames.village.utils.PreferenceUtils;
import creative.photo.frames.village.utils.ShapeStore;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

/** The edit screen, opened on a generated 200x200 picture as MainActivity.openEditor opens it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h720dp-xhdpi")
public class EditActivityTest {
    /**
     * PHOTO is the colour of every generated picture; GRAY is the colour effect row 0 is expected
     * to turn it into.
     */
    private static final int PHOTO = 0xFF3C78C8, GRAY = 0xFF6F6F6F;
    /**
     * The copies are taken once, when the class loads and before any test unlocks a frame; reset
     * clones them again so no test sees arrays changed by an earlier one.
     */
    private static final Integer[] FLAGS = AppConfig.frameUnlockFlags.clone(), THUMBS = AppConfig.frameThumbs.clone();
    private ActivityController<EditActivity> controller;
    private EditActivity a;

    @Before
    public void reset() {
        // These static fields outlive one activity; left uncleared, a photo count or final image
        // from an earlier test would carry over.
        ShapeStore.shapeItems.clear();
        ShapeStore.finalImage = null;
        AppConfig.frameUnlockFlags = FLAGS.clone();
        AppConfig.frameThumbs = THUMBS.clone();
    }

    private static File picture(int color) throws Exception {
        Bitmap b = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        b.eraseColor(color);
        // A temp file in the app's cache directory gives each call a fresh name, so repeated picks
        // never reuse an older picture.
        File f = File.createTempFile("photo", ".png", RuntimeEnvironment.getApplication().getCacheDir());
        try (FileOutputStream out = new FileOutputStream(f)) {
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return f;
    }

    private void open() throws Exception {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), EditActivity.class);
        // The picture reaches the screen as a file URI string in the FINAL_URI extra.
        i.putExtra("FINAL_URI", Uri.fromFile(picture(PHOTO)).toString());
        controller = Robolectric.buildActivity(EditActivity.class, i).setup();
        a = controller.get();
        // The wait polls for up to 10000 ms until the effect gallery has an adapter; open treats
        // that as the sign the screen has finished setting up.
        assertTrue(TestSupport.idleUntil(() -> a.effectRecycler.getAdapter() != null, 10000));
    }

    private void click(int id) throws Exception {
        a.findViewById(id).performClick();
        // The condition is already true and the timeout is zero, so this only lets work posted by
        // the click run before the caller asserts.
        TestSupport.idleUntil(() -> true, 0);
    }

    private static void touch(View v, int action, float x, float y) {
        // Down and event times are 0 and the event goes straight to the view, so x and y serve as
        // both local and raw coordinates.
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
    }

    private static void tap(View v) {
        // A down and an up at the same centre point, with no move in between, count as a tap and
        // select the view rather than dragging it.
        touch(v, MotionEvent.ACTION_DOWN, v.getWidth() / 2f, v.getHeight() / 2f);
        touch(v, MotionEvent.ACTION_UP, v.getWidth() / 2f, v.getHeight() / 2f);
    }

    private ShapeView shape(int i) {
        // Child 0 of editLayer is frameImage, so photos start at index 1, and shape(1) is the
        // photo the screen opened with.
        return (ShapeView) a.editLayer.getChildAt(i);
    }

    private static Bitmap shown(ShapeView v) {
        // The masked photo is the background drawable of the clip-art view, so its bitmap is what
        // gets pixel-checked.
        return ((BitmapDrawable) v.getClipArtView().getBackground()).getBitmap();
    }

    /** Taps row i of a gallery once it is laid out. */
    private static void row(RecyclerView r, int i) throws Exception {
        // RecyclerView binds holders only near the visible range, so the row is scrolled into
        // place and waited for before it is clicked.
        r.scrollToPosition(i);
        assertTrue(TestSupport.idleUntil(() -> r.findViewHolderForAdapterPosition(i) != null, 5000));
        r.findViewHolderForAdapterPosition(i).itemView.performClick();
    }

    /** Presses a button of the latest dialog; it runs on the next frame. */
    private static Dialog press(int which) throws Exception {
        AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
        d.getButton(which).performClick();
        TestSupport.idleUntil(() -> true, 0);
        return d;
    }

    private static String message() {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.txt_titleMessage)).getText().toString();
    }

    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** The colour of a drawable at a fraction of its width and height. */
    private static int pixel(int res, float fx, float fy) {
        Bitmap b = BitmapFactory.decodeResource(RuntimeEnvironment.getApplication().getResources(), res);
        // The fractions map onto the last pixel index; on a 100-pixel-wide bitmap, fx of 1 gives x
        // = 99 and fx of 0.5 gives x = 49.
        return b.getPixel((int) (fx * (b.getWidth() - 1)), (int) (fy * (b.getHeight() - 1)));
    }

    /** Gallery pick of a picture, then the crop stand-in's own screen and its Crop button. */
    private void pickAndCrop(int color) throws Exception {
        IntentForResult pick = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        // The pick is answered by hand with a new file of the given colour as its data.
        shadowOf(a).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture(color))));
        IntentForResult crop = shadowOf(a).getNextStartedActivityForResult();
        // The next result request must be the crop screen, which the test expects under request
        // code 203.
        assertEquals(203, crop.requestCode);
        CropImageActivity c = Robolectric.buildActivity(CropImageActivity.class, crop.intent).setup().get();
        ((ViewGroup) ((ViewGroup) c.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(1).performClick();
        // The crop screen's own result code and intent are passed back to the editor unchanged.
        shadowOf(a).receiveResult(crop.intent, shadowOf(c).getResultCode(), shadowOf(c).getResultIntent());
    }

    /** SmileyActivity for result 3: the love category, its second picture, Done. */
    private ClipArt addClipArt() throws Exception {
        click(R.id.btn_stickerNAVMENU);
        IntentForResult r = shadowOf(a).getNextStartedActivityForResult();
        // The sticker picker is expected under request code 3.
        assertEquals(3, r.requestCode);
        SmileyActivity s = Robolectric.buildActivity(SmileyActivity.class, r.intent).setup().get();
        s.findViewById(R.id.btn_loveSMILEY).performClick();
        GridView g = s.smileyGridView;
        assertTrue(TestSupport.idleUntil(() -> g.getChildCount() > 1, 5000));
        // Position 1 selects the category's second picture, which the tests later compare against
        // AppConfig.loveSmileys[1].
        g.performItemClick(g.getChildAt(1), 1, 1);
        shadowOf(s).clickMenuItem(R.id.smiley_done);
        shadowOf(a).receiveResult(r.intent, shadowOf(s).getResultCode(), shadowOf(s).getResultIntent());
        TestSupport.idleUntil(() -> true, 0);
        // A newly added sticker is taken to be the last child of stickerLayer.
        return (ClipArt) a.stickerLayer.getChildAt(a.stickerLayer.getChildCount() - 1);
    }

    @Test
    public void opensWithFrameBehindMaskedPhotoAndGalleries() throws Exception {
        open();
        // The layer holds only the frame and the initial photo at first.
        assertEquals(2, a.editLayer.getChildCount());
        assertEquals(a.frameImage, a.editLayer.getChildAt(0));
        assertEquals(pixel(AppConfig.frames[0], 0, 0), ((BitmapDrawable) a.frameImage.getDrawable()).getBitmap().getPixel(2, 2));
        Bitmap b = shown(shape(1));
        assertEquals(PHOTO, b.getPixel(100, 100));
        // A transparent corner alongside a PHOTO centre shows that the shape mask cut the photo.
        assertEquals(0, Color.alpha(b.getPixel(2, 2)));
        assertEquals(0, ShapeStore.shapeItems.get(0).getIndex());
        // These are the expected gallery sizes: 20 frames, 10 shapes and 34 effects.
        assertEquals(20, a.frameRecycler.getAdapter().getItemCount());
        assertEquals(10, a.shapeRecycler.getAdapter().getItemCount());
        assertEquals(34, a.effectRecycler.getAdapter().getItemCount());
    }

    @Test
    public void addsPhotosThroughPermissionPickAndCropUpToThree() throws Exception {
        open();
        click(R.id.btn_addNAVMENU);
        // The first add click requests permission, which Robolectric records as a
        // started-for-result entry with code 200; consuming it here keeps the next lookup on the
        // gallery pick.
        assertEquals(200, shadowOf(a).getNextStartedActivityForResult().requestCode);
        String[] perms = shadowOf(a).getLastRequestedPermission().requestedPermissions;
        shadowOf(a.getApplication()).grantPermissions(perms);
        // A new int array is all zeros, which equals PackageManager.PERMISSION_GRANTED for every
        // permission.
        a.onRequestPermissionsResult(200, perms, new int[perms.length]);
        pickAndCrop(0xFF20A040);
        assertEquals(3, a.editLayer.getChildCount());
        int added = shown(shape(2)).getPixel(100, 100);
        // The green channel may drift by up to 3 through the crop; the transparent corner shows
        // the new photo was masked too.
        assertTrue(Math.abs(Color.green(added) - 0xA0) < 4 && Color.alpha(shown(shape(2)).getPixel(2, 2)) == 0);
        click(R.id.btn_addNAVMENU);
        // The second add runs without a new permission prompt, because the permission is already
        // granted.
        pickAndCrop(0xFFC04020);
        assertEquals(3, ShapeStore.shapeItems.size());
        click(R.id.btn_addNAVMENU);
        // A fourth add is refused with a toast, and no pick is started.
        assertEquals("Sorry, you can't add more than 3 photos", toast());
        assertNull(shadowOf(a).getNextStartedActivityForResult());
    }

    @Test
    public void menusNeedASelectedPhotoAndMoreThanTheFrame() throws Exception {
        open();
        click(R.id.btn_shapeNAVMENU);
        assertEquals("Please Tap to Select Image", toast());
        // The latest toast is cleared so the next check cannot pass on the earlier message.
        ShadowToast.reset();
        click(R.id.btn_effectNAVMENU);
        assertEquals("Please Tap to Select Image", toast());
        assertEquals(View.GONE, a.shapeMenu.getVisibility());
        tap(shape(1));
        assertTrue(a.isImageSelected);
        assertEquals(shape(1).getId(), a.getSelectedShapeId());
        click(R.id.btn_shapeNAVMENU);
        assertEquals(View.VISIBLE, a.shapeMenu.getVisibility());
        assertEquals(View.GONE, a.navigationMenu.getVisibility());
        // Deleting the only photo leaves the frame alone, and both menus then answer with "Please
        // Add More Shape".
        shape(1).findViewById(R.id.del).performClick();
        assertEquals(1, a.editLayer.getChildCount());
        assertTrue(ShapeStore.shapeItems.isEmpty());
        assertEquals(View.VISIBLE, a.navigationMenu.getVisibility());
        assertEquals(View.GONE, a.shapeMenu.getVisibility());
        ShadowToast.reset();
        click(R.id.btn_shapeNAVMENU);
        assertEquals("Please Add More Shape", toast());
        ShadowToast.reset();
        click(R.id.btn_effectNAVMENU);
        assertEquals("Please Add More Shape", toast());
        assertEquals(View.GONE, a.effectMenu.getVisibility());
    }

    @Test
    public void shapeMenuRemasksKeepingOpacity() throws Exception {
        open();
        ShapeView s = shape(1);
        tap(s);
        s.findViewById(R.id.opacity).performClick();
        assertEquals(View.VISIBLE, a.opacityLayout.getVisibility());
        // Progress 128 must become the drawable alpha of 128.
        a.opacitySeekBar.setProgress(128);
        assertEquals(128, s.getClipArtView().getBackground().getAlpha());
        // The photo is tapped again so that it is selected when the shape menu opens.
        tap(s);
        click(R.id.btn_shapeNAVMENU);
        // Under the starting shape the point (30, 30) is transparent; under shape row 1 it shows
        // PHOTO, which shows the photo was re-masked while the alpha of 128 was kept.
        assertEquals(0, Color.alpha(shown(s).getPixel(30, 30)));
        row(a.shapeRecycler, 1);
        assertEquals(1, ShapeStore.shapeItems.get(0).getIndex());
        assertEquals(PHOTO, shown(s).getPixel(30, 30));
        assertEquals(0, Color.alpha(shown(s).getPixel(2, 2)));
        assertEquals(128, s.getClipArtView().getBackground().getAlpha());
    }

    @Test
    public void frameMenuShowsUnlockedAndUnlocksLockedByRewardedVideo() throws Exception {
        open();
        click(R.id.btn_frameNAVMENU);
        assertEquals(View.VISIBLE, a.frameMenu.getVisibility());
        // Row 3 is already unlocked, so tapping it applies that frame at once.
        row(a.frameRecycler, 3);
        assertEquals(pixel(AppConfig.frames[3], 0, 0), ((BitmapDrawable) a.frameImage.getDrawable()).getBitmap().getPixel(2, 2));
        // Row 8 is locked, and with no video loaded the dialog offers nothing to watch.
        row(a.frameRecycler, 8);
        assertEquals("Currently no video available to watch.", message());
        assertFalse(press(DialogInterface.BUTTON_POSITIVE).isShowing());
        RewardedVideoAd ad = MobileAds.getRewardedVideoAdInstance(a);
        ad.loadForTest();
        row(a.frameRecycler, 8);
        assertEquals("Watch Video to unlock this frame.", message());
        press(DialogInterface.BUTTON_POSITIVE);
        // Pressing the positive button with a video loaded uses that video up.
        assertFalse(ad.isLoaded());
        ad.finishForTest(new RewardItem(1, "coins"));
        SharedPreferences p = a.getSharedPreferences("NAME", 0);
        // The reward is stored in the "NAME" preferences under keys suffixed with 8, the row
        // index; the thumbnail becomes imgthumb9.
        assertEquals(1, p.getInt("IntValue_FLAG8", 0));
        assertEquals((int) R.drawable.imgthumb9, p.getInt("IntValue_THUMB8", 0));
        assertTrue(PreferenceUtils.getBoolean(a, "ISUNLOCK", false));
        // After a pause and resume, tapping row 8 applies its frame directly instead of asking
        // again.
        controller.pause().resume();
        row(a.frameRecycler, 8);
        Bitmap thumb = ((BitmapDrawable) ((FrameViewHolder) a.frameRecycler.findViewHolderForAdapterPosition(8)).imageView.getBackground()).getBitmap();
        assertEquals(pixel(R.drawable.imgthumb9, .5f, .5f), thumb.getPixel(thumb.getWidth() / 2, thumb.getHeight() / 2));
        assertEquals(pixel(AppConfig.frames[8], 0, 0), ((BitmapDrawable) a.frameImage.getDrawable()).getBitmap().getPixel(2, 2));
        controller.pause().stop().destroy();
        reset();
        // After a full destroy and reset, the unlock must come back from stored state, not from
        // AppConfig's in-memory arrays.
        open();
        assertEquals(1, (int) a.frameAdapter.flags[8]);
        assertEquals(R.drawable.imgthumb9, (int) a.frameAdapter.thumbs[8]);
    }

    @Test
    public void effectChangesSelectedPhotoKeepingMaskAndOpacity() throws Exception {
        open();
        ShapeView s = shape(1);
        tap(s);
        s.findViewById(R.id.opacity).performClick();
        // The opacity of 100 is set before the effect so the test can check the effect keeps it.
        a.opacitySeekBar.setProgress(100);
        tap(s);
        click(R.id.btn_effectNAVMENU);
        assertEquals(View.VISIBLE, a.effectMenu.getVisibility());
        row(a.effectRecycler, 0);
        Bitmap b = shown(s);
        // Effect row 0 must give GRAY at the centre while leaving the masked corner transparent.
        assertEquals(GRAY, b.getPixel(100, 100));
        assertEquals(0, Color.alpha(b.getPixel(2, 2)));
        assertEquals(100, s.getClipArtView().getBackground().getAlpha());
    }

    @Test
    public void textStickerAddedMovedScaledDeletedAndFaded() throws Exception {
        open();
        click(R.id.btn_textNAVMENU);
        IntentForResult r = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(2, r.requestCode);
        AddtextActivity t = Robolectric.buildActivity(AddtextActivity.class, r.intent).setup().get();
        // The text editor's fields are set directly rather than through its controls.
        t.previewText.setText("Hi");
        t.textColor = Color.RED;
        t.typefacePos = 1;
        t.patternPos = 2;
        t.patternEnabled = true;
        shadowOf(t).clickMenuItem(R.id.addtext_done);
        shadowOf(a).receiveResult(r.intent, shadowOf(t).getResultCode(), shadowOf(t).getResultIntent());
        TestSupport.idleUntil(() -> true, 0);
        StickerTextView v = (StickerTextView) a.stickerLayer.getChildAt(0);
        TextView text = (TextView) v.getChildAt(0);
        assertEquals("Hi", v.getText());
        assertEquals(Color.RED, text.getCurrentTextColor());
        assertTrue(text.getTypeface().isBold());
        // Turning the pattern on must give the text paint a BitmapShader.
        assertTrue(text.getPaint().getShader() instanceof BitmapShader);
        text.setTextSize(30);
        assertEquals(59f, text.getTextSize(), 0.5);

        float x = v.getX();
        touch(v, MotionEvent.ACTION_DOWN, 100, 100);
        touch(v, MotionEvent.ACTION_MOVE, 140, 130);
        // A move of (40, 30) from the down point shifts x by exactly 40.
        assertEquals(x + 40, v.getX(), 0.5);
        int[] loc = new int[2];
        a.stickerLayer.getLocationOnScreen(loc);
        // The handle works from screen positions around the view's centre, so the layer's
        // on-screen offset is added.
        float cx = loc[0] + v.getX() + v.getWidth() / 2f, cy = loc[1] + v.getY() + v.getHeight() / 2f;
        View scale = v.findViewWithTag("iv_scale");
        touch(scale, MotionEvent.ACTION_DOWN, cx + 100, cy);
        // The drag goes from 100 px right of the centre to 200 px below it; doubling the distance
        // gives scale 2, and the angle moving from 0 to 90 degrees gives a rotation of 90.
        touch(scale, MotionEvent.ACTION_MOVE, cx, cy + 200);
        assertEquals(2f, v.getScaleX(), 0.01);
        assertEquals(90f, v.getRotation(), 0.5);
        v.findViewWithTag("iv_opacity").performClick();
        assertEquals(View.VISIBLE, a.opacityLayout.getVisibility());
        a.opacitySeekBar.setProgress(51);
        // Progress 51 out of 255 gives a text alpha of 0.2.
        assertEquals(0.2f, text.getAlpha(), 0.01);
        // The sticker reads null text back as an empty string.
        text.setText(null);
        assertEquals("", v.getText());
        v.findViewWithTag("iv_delete").performClick();
        assertEquals(0, a.stickerLayer.getChildCount());

        click(R.id.btn_textNAVMENU);
        r = shadowOf(a).getNextStartedActivityForResult();
        t = Robolectric.buildActivity(AddtextActivity.class, r.intent).setup().get();
        t.shaderPos = 3;
        // Turning the shader on instead of the pattern must give a LinearGradient.
        t.shaderEnabled = true;
        shadowOf(t).clickMenuItem(R.id.addtext_done);
        shadowOf(a).receiveResult(r.intent, shadowOf(t).getResultCode(), shadowOf(t).getResultIntent());
        v = (StickerTextView) a.stickerLayer.getChildAt(0);
        assertTrue(((TextView) v.getChildAt(0)).getPaint().getShader() instanceof LinearGradient);
    }

    @Test
    public void clipArtAddedMovedScaledRotatedFadedAndDeleted() throws Exception {
        open();
        ClipArt c = addClipArt();
        Bitmap pic = ((BitmapDrawable) c.getClipArtImage().getBackground()).getBitmap();
        assertEquals(pixel(AppConfig.loveSmileys[1], .5f, .5f), pic.getPixel(pic.getWidth() / 2, pic.getHeight() / 2));
        RelativeLayout.LayoutParams p = (RelativeLayout.LayoutParams) c.getLayoutParams();
        touch(c, MotionEvent.ACTION_DOWN, 100, 100);
        touch(c, MotionEvent.ACTION_MOVE, 160, 140);
        // A drag of (60, 40) must leave the margins at 60 and 40.
        assertEquals(60, p.leftMargin);
        assertEquals(40, p.topMargin);
        View scale = c.findViewById(R.id.sacle);
        touch(scale, MotionEvent.ACTION_DOWN, 400, 400);
        touch(scale, MotionEvent.ACTION_MOVE, 450, 400);
        // Dragging the scale handle right by 50 sets the width to 450.
        assertEquals(450, p.width);
        touch(scale, MotionEvent.ACTION_MOVE, 300, 400);
        // The later drag left to 300 leaves the width at 450.
        assertEquals(450, p.width);
        // Pending layout runs first, so getWidth and getHeight in rotate see the new size.
        TestSupport.idleUntil(() -> true, 0);
        rotate(c, c.findViewById(R.id.rotate), p);
        assertEquals(90f, c.getRotation(), 0.5);
        int height = c.getHeight();
        touch(scale, MotionEvent.ACTION_DOWN, 400, 400);
        touch(scale, MotionEvent.ACTION_MOVE, 350, 400);
        // After the quarter turn, a horizontal drag of 350 - 400 = -50 changes the height, here by
        // 100.
        assertEquals(height + 100, p.height);
        c.findViewById(R.id.opacity).performClick();
        assertEquals(View.VISIBLE, a.opacityLayout.getVisibility());
        a.opacitySeekBar.setProgress(100);
        assertEquals(100, c.getClipArtImage().getBackground().getAlpha());
        // setOpacity must reach the same drawable alpha as the seek bar does.
        c.setOpacity(40);
        assertEquals(40, c.getClipArtImage().getBackground().getAlpha());
        c.findViewById(R.id.del).performClick();
        assertEquals(0, a.stickerLayer.getChildCount());
    }

    /** Drags a rotate handle from above the view's centre to its right: a quarter turn. */
    private void rotate(View v, View handle, RelativeLayout.LayoutParams p) {
        int[] loc = new int[2];
        ((View) v.getParent()).getLocationOnScreen(loc);
        // The centre is taken from the parent's screen position plus the layout margins, because
        // the margins are what place the view in its parent.
        float cx = loc[0] + p.leftMargin + v.getWidth() / 2f, cy = loc[1] + p.topMargin + v.getHeight() / 2f;
        touch(handle, MotionEvent.ACTION_DOWN, cx, cy - 100);
        // The drag goes from straight above the centre to straight right of it, a turn of +90
        // degrees.
        touch(handle, MotionEvent.ACTION_MOVE, cx + 100, cy);
    }

    @Test
    public void photoHandlesDragResizeRotateFadeAndDelete() throws Exception {
        open();
        ShapeView s = shape(1);
        RelativeLayout.LayoutParams p = (RelativeLayout.LayoutParams) s.getLayoutParams();
        touch(s, MotionEvent.ACTION_DOWN, 250, 250);
        touch(s, MotionEvent.ACTION_MOVE, 310, 290);
        // A drag of (60, 40) must leave the margins at 60 and 40.
        assertEquals(60, p.leftMargin);
        assertEquals(40, p.topMargin);
        TestSupport.idleUntil(() -> true, 0);
        rotate(s, s.findViewById(R.id.rotate), p);
        assertEquals(90f, s.getRotation(), 0.5);
        View scale = s.findViewById(R.id.sacle);
        touch(scale, MotionEvent.ACTION_DOWN, 500, 500);
        touch(scale, MotionEvent.ACTION_MOVE, 450, 500);
        // While rotated 90 degrees, a 50 px drag to the left must set the height to 600.
        assertEquals(600, p.height);
        // The rotation is cleared so the next drags act on the width.
        s.setRotation(0);
        touch(scale, MotionEvent.ACTION_DOWN, 500, 500);
        touch(scale, MotionEvent.ACTION_MOVE, 550, 500);
        assertEquals(600, p.width);
        touch(scale, MotionEvent.ACTION_MOVE, 350, 500);
        // Dragging back to 350 must leave the width at 600.
        assertEquals(600, p.width);
        s.findViewById(R.id.opacity).performClick();
        assertEquals(View.VISIBLE, a.opacityLayout.getVisibility());
        // The opacity panel takes the place of the navigation menu.
        assertEquals(View.GONE, a.navigationMenu.getVisibility());
        a.opacitySeekBar.setProgress(90);
        assertEquals(90, s.getClipArtView().getBackground().getAlpha());
        s.setOpacity(40);
        assertEquals(40, s.getClipArtView().getBackground().getAlpha());
        s.findViewById(R.id.del).performClick();
        assertEquals(1, a.editLayer.getChildCount());
        assertEquals(View.VISIBLE, a.navigationMenu.getVisibility());
    }

    @Test
    public void emptyCanvasClearsSelectionAndBackButtonsReturnToMenu() throws Exception {
        open();
        ShapeView s = shape(1);
        tap(s);
        View del = s.findViewById(R.id.del);
        assertEquals(View.VISIBLE, del.getVisibility());
        // A click on the empty layer clears the selection: the handles are hidden and the selected
        // id falls back to -1.
        a.editLayer.performClick();
        assertEquals(View.INVISIBLE, del.getVisibility());
        assertFalse(a.isImageSelected);
        assertEquals(-1, a.getSelectedShapeId());
        int[][] menus = {{R.id.btn_frameNAVMENU, R.id.btn_back_frame}, {R.id.btn_shapeNAVMENU, R.id.btn_back_shape},
                {R.id.btn_effectNAVMENU, R.id.btn_back_effect}};
        for (int[] m : menus) {
            tap(s);
            click(m[0]);
            // A click on the canvas while a menu is open must not bring back the navigation menu;
            // only the back button does.
            a.editLayer.performClick();
            assertEquals(View.GONE, a.navigationMenu.getVisibility());
            click(m[1]);
            assertEquals(View.VISIBLE, a.navigationMenu.getVisibility());
            // VISIBLE, INVISIBLE and GONE are 0, 4 and 8, and only GONE has bit 8 set, so the AND
            // equals GONE only when all three menus are gone.
            assertEquals(View.GONE, a.frameMenu.getVisibility() & a.shapeMenu.getVisibility() & a.effectMenu.getVisibility());
        }
    }

    @Test
    public void doneCapturesCanvasIntoFinalImageAndBackLeaves() throws Exception {
        open();
        ClipArt c = addClipArt();
        // The earlier sticker-picker start is cleared so the null check below sees only what the
        // confirm flow starts.
        shadowOf(a).clearNextStartedActivities();
        tap(shape(1));
        click(R.id.btn_confirmNAVMENU);
        assertFalse(press(DialogInterface.BUTTON_NEGATIVE).isShowing());
        // Cancelling must not capture an image or open the next screen.
        assertNull(ShapeStore.finalImage);
        assertNull(shadowOf(a).getNextStartedActivity());
        click(R.id.btn_confirmNAVMENU);
        press(DialogInterface.BUTTON_POSITIVE);
        Bitmap f = ShapeStore.finalImage;
        // The captured bitmap must have exactly the size of the edit layer.
        assertEquals(a.editLayer.getWidth(), f.getWidth());
        assertEquals(a.editLayer.getHeight(), f.getHeight());
        // The point (795, 795) is near the bottom-right corner and must match the frame resource's
        // bottom-right pixel.
        assertEquals(pixel(AppConfig.frames[0], 1, 1), f.getPixel(795, 795));
        assertEquals(PHOTO, f.getPixel(430, 250));
        assertEquals(pixel(AppConfig.loveSmileys[1], .5f, .5f), f.getPixel(175, 175));
        // The capture hides the handles of the photo and of the sticker.
        assertEquals(View.INVISIBLE, shape(1).findViewById(R.id.del).getVisibility());
        assertEquals(View.INVISIBLE, c.findViewById(R.id.del).getVisibility());
        assertEquals(FinalActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        click(R.id.btn_back);
        assertTrue(a.isFinishing());
        controller.pause().stop().destroy();
        // Destroying the screen must empty the static shape list.
        assertTrue(ShapeStore.shapeItems.isEmpty());
    }
}
