/*
 * A long press switches the gallery into selection mode, swaps the normal toolbar for the
 * selection toolbar and selects the pressed row.
 */
package creative.photo.frames.village.activity;

import android.view.View;

class ItemLongClickListener implements View.OnLongClickListener {
    final GalleryAdapter adapter;

    ItemLongClickListener(GalleryAdapter galleryAdapter) {
        adapter = galleryAdapter;
    }

    @Override
    public boolean onLongClick(View view) {
        adapter.activity.selectionMode = true;
        adapter.activity.defaultToolbar.setVisibility(View.GONE);
        adapter.activity.selectionToolbar.setVisibility(View.VISIBLE);
        adapter.activity.updateSelection(adapter.activity.recyclerView.getChildAdapterPosition(view));
        // Returning true consumes the press, so no ordinary click follows it.
        return true;
    }
}
