/*
 * Row tap handler for the gallery. Outside selection mode it opens the viewer at the tapped
 * position. In selection mode it toggles that row's selection through the activity.
 */
package creative.photo.frames.village.activity;

import android.content.Intent;
import android.view.View;

class ItemClickListener implements View.OnClickListener {
    final GalleryAdapter adapter;
    final ImageViewHolder holder;

    ItemClickListener(GalleryAdapter galleryAdapter, ImageViewHolder imageViewHolder) {
        adapter = galleryAdapter;
        holder = imageViewHolder;
    }

    @Override
    public void onClick(View view) {
        try {
            if (!adapter.activity.selectionMode) {
                Intent intent = new Intent(adapter.activity.getApplicationContext(), CreationViewActivity.class);
                intent.putExtra("filepath", adapter.activity.filePath);
                intent.putExtra("size", adapter.paths.size());
                // getAdapterPosition reflects removals made since binding, so the viewer opens at
                // the row's current index.
                intent.putExtra("position", holder.getAdapterPosition());
                adapter.activity.startActivity(intent);
                return;
            }
            adapter.activity.updateSelection(adapter.activity.recyclerView.getChildAdapterPosition(view));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
