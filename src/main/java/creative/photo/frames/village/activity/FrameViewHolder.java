/*
 * Holds one frame-gallery row, caching its gallery_frame_imageview lookup so bindHolder can set
 * the thumbnail without searching the row again.
 */
package creative.photo.frames.village.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import creative.photo.frames.village.R;

public class FrameViewHolder extends RecyclerView.ViewHolder {
    final FrameGalleryAdapter adapter;
    ImageView imageView;

    public FrameViewHolder(final FrameGalleryAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        imageView = view.findViewById(R.id.gallery_frame_imageview);
    }
}
