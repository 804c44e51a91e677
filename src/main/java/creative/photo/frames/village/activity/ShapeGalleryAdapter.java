/*
 * Supplies shape thumbnails to a RecyclerView for EditActivity. The row count comes from the
 * shapes array, but each row's image is loaded from AppConfig.shapeImages at the same position, so
 * that array needs at least as many entries. Every bind sets a new ShapeClickListener that reads
 * the position from the holder when tapped.
 */
package creative.photo.frames.village.activity;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;

import creative.photo.frames.village.R;
import creative.photo.frames.village.utils.AppConfig;

public class ShapeGalleryAdapter extends RecyclerView.Adapter {
    final EditActivity activity;
    private Context context;
    private Integer[] shapes;

    public ShapeGalleryAdapter(final EditActivity activity,Context context, Integer[] shapes) {
        this.activity = activity;
        this.context = context;
        this.shapes = shapes;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((ShapeViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public ShapeViewHolder createHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.gallery_shape_row, parent, false);
        return new ShapeViewHolder(this, view);
    }

    public void bindHolder(ShapeViewHolder holder, int position) {
        // Glide.with ties the load to the context given to the constructor, and crossFade fades
        // the image in once loaded.
        Glide.with(context)
                .load(AppConfig.shapeImages[position])
                .crossFade()
                .into(holder.imageView);
        holder.itemView.setOnClickListener(new ShapeClickListener(this, holder));
    }

    @Override
    public int getItemCount() {
        return shapes.length;
    }
}
