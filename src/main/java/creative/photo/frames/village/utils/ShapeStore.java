/*
 * Static state shared between screens: the editor's shape items and text patterns, the font file
 * list, and finalImage, which FinalActivity shows and shares. Its two helpers decode a resource at
 * a reduced size and flatten two layouts into one bitmap.
 */
package creative.photo.frames.village.utils;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.widget.RelativeLayout;

import java.util.ArrayList;

import creative.photo.frames.village.ShapeUtils.ShapeItem;
import creative.photo.frames.village.ShapeUtils.ValueHolder;

/**
 * Shared editing state: the photos placed as shapes, the text patterns and fonts, and the last
 * captured picture that FinalActivity shows.
 */
public class ShapeStore {
    public static ArrayList<ShapeItem> shapeItems = new ArrayList<>();
    /**
     * AddtextActivityTest empties this list before each test, because static lists outlive any
     * single activity.
     */
    public static ArrayList<ValueHolder> patterns = new ArrayList<>();
    /**
     * File names under assets/style/.
     */
    public static String[] styleFonts = {"DejaVuSans.ttf", "DejaVuSans-Bold.ttf", "DejaVuSerif.ttf", "DejaVuSansMono.ttf"};
    /**
     * Null until assigned; because it is static, it carries the picture from one screen to the
     * next.
     */
    public static Bitmap finalImage;

    /**
     * Decodes with the largest power-of-two sample size that still leaves the bitmap at least
     * reqWidth by reqHeight.
     */
    public static Bitmap decodeScaledResource(Resources res, int resId, int reqWidth, int reqHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(res, resId, options);

        int sampleSize = 1;
        // Example: a 2000 by 1500 resource with a request of 500 by 500 gets 2, because 2000/4 is
        // 500 but 1500/4 is 375, which is too small; the decode gives 1000 by 750.
        while (options.outWidth / (sampleSize * 2) >= reqWidth && options.outHeight / (sampleSize * 2) >= reqHeight) {
            sampleSize *= 2;
        }
        options.inSampleSize = sampleSize;
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeResource(res, resId, options);
    }

    /**
     * Draws editLayer (frame and photos), then stickerLayer at its offset from editLayer, into one
     * bitmap the size of editLayer.
     */
    public static Bitmap captureLayers(RelativeLayout editLayer, RelativeLayout stickerLayer) {
        // createBitmap throws if editLayer has not been laid out, because a bitmap with zero width
        // or height cannot be created.
        Bitmap bitmap = Bitmap.createBitmap(editLayer.getWidth(), editLayer.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        editLayer.draw(canvas);
        // getLeft and getTop are relative to each view's own parent, so this difference is
        // stickerLayer's offset within editLayer only when both share a parent.
        canvas.translate(stickerLayer.getLeft() - editLayer.getLeft(), stickerLayer.getTop() - editLayer.getTop());
        stickerLayer.draw(canvas);
        return bitmap;
    }
}
