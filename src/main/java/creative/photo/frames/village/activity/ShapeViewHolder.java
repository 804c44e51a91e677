/*
 * Holds one shape-gallery row, caching its gallery_shape_imageview so bindHolder can load the
 * image without searching the row again.
 */
package creative.photo.frames.village.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import creative.photo.frames.village.R;

class ShapeViewHolder extends RecyclerView.ViewHolder {
    final ShapeGalleryAdapter adapter;
    ImageView imageView;

    ShapeViewHolder(final ShapeGalleryAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        imageView = view.findViewById(R.id.gallery_shape_imageview);
    }
}
