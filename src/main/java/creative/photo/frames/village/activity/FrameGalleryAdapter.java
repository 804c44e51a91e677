/*
 * Feeds frame thumbnails to a RecyclerView for EditActivity. The RecyclerView callbacks forward to
 * createHolder and bindHolder, which inflate gallery_frame_row and set each row's background from
 * thumbs. Each bind attaches a fresh FrameClickListener holding this adapter and the position,
 * through which the listener reaches flags and the activity.
 */
package creative.photo.frames.village.activity;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import creative.photo.frames.village.R;
import creative.photo.frames.village.utils.AppConfig;

/**
 * bindHolder indexes thumbs by position, but the size returned comes from AppConfig.frames, so
 * thumbs must be at least that long.
 */
public class FrameGalleryAdapter extends RecyclerView.Adapter {
    final EditActivity activity;
    Context context;
    /**
     * Per-position unlock flags read by FrameClickListener; a value of 1 means the frame can be
     * used without watching a video.
     */
    Integer[] flags;
    Integer[] thumbs;

    public FrameGalleryAdapter(final EditActivity activity, Context context, Integer[] flags, Integer[] thumbs) {
        this.activity = activity;
        this.context = context;
        this.flags = flags;
        this.thumbs = thumbs;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((FrameViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public FrameViewHolder createHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.gallery_frame_row, parent,false);
        return new FrameViewHolder(this, view);
    }

    public void bindHolder(FrameViewHolder holder, int position) {
        holder.imageView.setBackgroundResource(thumbs[position]);
        holder.itemView.setOnClickListener(new FrameClickListener(this, position));
    }

    @Override
    public int getItemCount() {
        return AppConfig.frames.length;
    }
}
