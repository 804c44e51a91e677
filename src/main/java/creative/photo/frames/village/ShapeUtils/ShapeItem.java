/*
 * Plain data holder for one placed shape: original, processed and display bitmaps, the id of the
 * shape's view, its ImageView and an index. DeleteClickListener compares viewId with a shape
 * layout's id to remove the matching entries from the shared list. The getters and setters copy
 * nothing; they hand out the stored references.
 */
package creative.photo.frames.village.ShapeUtils;

import android.graphics.Bitmap;
import android.widget.ImageView;

public class ShapeItem {
    Bitmap originalBitmap;
    Bitmap processedBitmap;
    int viewId;
    ImageView imageView;
    int index;
    Bitmap displayBitmap;

    public Bitmap getDisplayBitmap() {
        return displayBitmap;
    }

    public void setDisplayBitmap(Bitmap displayBitmap) {
        this.displayBitmap = displayBitmap;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public ImageView getImageView() {
        return imageView;
    }

    public void setImageView(ImageView imageView) {
        this.imageView = imageView;
    }

    public int getViewId() {
        return viewId;
    }

    public void setViewId(int viewId) {
        this.viewId = viewId;
    }

    public Bitmap getProcessedBitmap() {
        return processedBitmap;
    }

    public void setProcessedBitmap(Bitmap processedBitmap) {
        this.processedBitmap = processedBitmap;
    }

    public Bitmap getOriginalBitmap() {
        return originalBitmap;
    }

    public void setOriginalBitmap(Bitmap originalBitmap) {
        this.originalBitmap = originalBitmap;
    }
}
