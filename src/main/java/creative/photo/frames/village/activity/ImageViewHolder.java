/*
 * Row holder for the gallery grid that looks up the row's image view once, so binding can load
 * thumbnails without searching the view again.
 */
package creative.photo.frames.village.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import creative.photo.frames.village.R;

public class ImageViewHolder extends RecyclerView.ViewHolder {
    final GalleryAdapter adapter;
    public ImageView image;

    public ImageViewHolder(GalleryAdapter galleryAdapter, View view) {
        super(view);
        adapter = galleryAdapter;
        image = view.findViewById(R.id.img_rowgallery);
    }
}
