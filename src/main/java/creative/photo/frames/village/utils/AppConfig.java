/*
 * Holds the drawable id lists and texts that the screens share: eight groups of four sticker
 * images, twenty frames with their thumbnails and unlock flags, ten shape masks with their
 * thumbnails, the folder name for saved pictures and the message sent by SocialShareUtils. All the
 * lists are read by index, so parallel lists must keep the same length and order.
 */
package creative.photo.frames.village.utils;

import creative.photo.frames.village.R;

/**
 * Resource lists and texts shared by the screens. frameThumbs and frameUnlockFlags are replaced
 * or changed when locked frames are unlocked; slots 8 to 19 start locked.
 */
public class AppConfig {
    /**
     * Each sticker group has four images; the groups differ only in their drawables.
     */
    public static final Integer[] cakeSmileys = {
            R.drawable.smiley_cake1, R.drawable.smiley_cake2,
            R.drawable.smiley_cake3, R.drawable.smiley_cake4};
    public static final Integer[] cartoonSmileys = {
            R.drawable.smiley_cartoon1, R.drawable.smiley_cartoon2,
            R.drawable.smiley_cartoon3, R.drawable.smiley_cartoon4};
    public static final Integer[] comicSmileys = {
            R.drawable.smiley_comic1, R.drawable.smiley_comic2,
            R.drawable.smiley_comic3, R.drawable.smiley_comic4};
    public static final Integer[] emojiSmileys = {
            R.drawable.smiley_emoji1, R.drawable.smiley_emoji2,
            R.drawable.smiley_emoji3, R.drawable.smiley_emoji4};
    public static final Integer[] faceSmileys = {
            R.drawable.smiley_face1, R.drawable.smiley_face2,
            R.drawable.smiley_face3, R.drawable.smiley_face4};
    public static final Integer[] flowerSmileys = {
            R.drawable.smiley_flower1, R.drawable.smiley_flower2,
            R.drawable.smiley_flower3, R.drawable.smiley_flower4};
    public static final Integer[] glassSmileys = {
            R.drawable.smiley_glass1, R.drawable.smiley_glass2,
            R.drawable.smiley_glass3, R.drawable.smiley_glass4};
    public static final Integer[] loveSmileys = {
            R.drawable.smiley_love1, R.drawable.smiley_love2,
            R.drawable.smiley_love3, R.drawable.smiley_love4};

    public static final Integer[] frames = {
            R.drawable.frame1, R.drawable.frame2, R.drawable.frame3, R.drawable.frame4,
            R.drawable.frame5, R.drawable.frame6, R.drawable.frame7, R.drawable.frame8,
            R.drawable.frame9, R.drawable.frame10, R.drawable.frame11, R.drawable.frame12,
            R.drawable.frame13, R.drawable.frame14, R.drawable.frame15, R.drawable.frame16,
            R.drawable.frame17, R.drawable.frame18, R.drawable.frame19, R.drawable.frame20};
    /**
     * Index i is the thumbnail for frames[i], and every locked slot shows imgthumb_locked. The
     * array is not final, so it can be replaced at run time.
     */
    public static Integer[] frameThumbs = {
            R.drawable.imgthumb1, R.drawable.imgthumb2, R.drawable.imgthumb3,
            R.drawable.imgthumb4, R.drawable.imgthumb5, R.drawable.imgthumb6,
            R.drawable.imgthumb7, R.drawable.imgthumb8,
            R.drawable.imgthumb_locked, R.drawable.imgthumb_locked,
            R.drawable.imgthumb_locked, R.drawable.imgthumb_locked,
            R.drawable.imgthumb_locked, R.drawable.imgthumb_locked,
            R.drawable.imgthumb_locked, R.drawable.imgthumb_locked,
            R.drawable.imgthumb_locked, R.drawable.imgthumb_locked,
            R.drawable.imgthumb_locked, R.drawable.imgthumb_locked};
    /**
     * Parallel to frames and frameThumbs, with 1 marking a usable frame and 0 a locked one, so
     * indexes 0 to 7 start usable.
     */
    public static Integer[] frameUnlockFlags = {1, 1, 1, 1, 1, 1, 1, 1, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};

    /**
     * shapeMasks[i] is the mask that goes with the thumbnail shapeImages[i]; both arrays hold ten
     * entries.
     */
    public static final Integer[] shapeMasks = {
            R.drawable.mask1, R.drawable.mask2, R.drawable.mask3, R.drawable.mask4,
            R.drawable.mask5, R.drawable.mask6, R.drawable.mask7, R.drawable.mask8,
            R.drawable.mask9, R.drawable.mask10};
    public static final Integer[] shapeImages = {
            R.drawable.maskthumb1, R.drawable.maskthumb2, R.drawable.maskthumb3,
            R.drawable.maskthumb4, R.drawable.maskthumb5, R.drawable.maskthumb6,
            R.drawable.maskthumb7, R.drawable.maskthumb8, R.drawable.maskthumb9,
            R.drawable.maskthumb10};

    /**
     * FinalActivity.saveImage creates this folder under the external storage root and writes each
     * saved JPEG into it.
     */
    public static final String folderName = "Village Photo Frames";
    /**
     * The plain text that SocialShareUtils sends to the chosen app.
     */
    public static final String shareMessage = "Put your photos in village frames with Village Photo Frames: "
            + "https://play.google.com/store/apps/details?id=creative.photo.frames.village";
}
