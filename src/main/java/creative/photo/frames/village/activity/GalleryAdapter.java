package creative.photo.frames.village.activity;

import android.support.v7.widget.el;
import android.support.v7.widget.fu;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import creative.photo.frames.village.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Shows saved image paths; selection is kept as a set of adapter positions.
 */
public class GalleryAdapter extends el {
    final CreationActivity activity;
    List<String> paths = new ArrayList();
    /**
     * Only selected positions are stored, never false entries, so size() equals the selected
     * count.
     */
    private SparseBooleanArray selectedPositions = new SparseBooleanArray();

    @Override
    public void a(fu fuVar, int i) {
        bindViewHolder((ImageViewHolder) fuVar, i);
    }

    @Override
    public fu b(ViewGroup viewGroup, int i) {
        return inflateViewHolder(viewGroup, i);
    }

    public GalleryAdapter(CreationActivity activity) {
        this.activity = activity;
    }

    public ImageViewHolder inflateViewHolder(ViewGroup viewGroup, int i) {
        return new ImageViewHolder(this, LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.creation_row, viewGroup, false));
    }

    public void bindViewHolder(ImageViewHolder imageViewHolder, int i) {
        // Selection state is applied on every bind because holders are reused for other positions.
        imageViewHolder.a.setActivated(selectedPositions.get(i, false));
        // The position must be below paths.size().
        File file = new File(paths.get(i));
        com.bumptech.glide.n.c(activity.getApplicationContext())
                .a("file://" + file.getAbsolutePath())
                .d()
                .f()
                .d(R.drawable.preview_creation)
                .a(imageViewHolder.image);
        // Listeners are rebuilt on each bind, so they always refer to this holder.
        imageViewHolder.a.setOnClickListener(new ItemClickListener(this, imageViewHolder));
        imageViewHolder.a.setOnLongClickListener(new ItemLongClickListener(this));
    }

    void addPath(String str) {
        paths.add(str);
    }

    void clearPaths() {
        paths.clear();
    }

    /**
     * Keys in selectedPositions are not shifted by a removal.
     */
    public void removeAt(int i) {
        paths.remove(i);
        e(i);
    }

    @Override
    public int a() {
        return paths.size();
    }

    public void toggleSelection(int i) {
        // Deleting rather than storing false keeps getSelectedCount exact.
        if (selectedPositions.get(i, false)) {
            selectedPositions.delete(i);
        } else {
            selectedPositions.put(i, true);
        }
        c(i);
    }

    public void clearSelection() {
        selectedPositions.clear();
        f();
    }

    public int getSelectedCount() {
        return selectedPositions.size();
    }

    /**
     * Positions come out in ascending order, as SparseBooleanArray keeps its keys sorted.
     */
    public List<Integer> getSelectedPositions() {
        List<Integer> arrayList = new ArrayList(selectedPositions.size());
        for (int i = 0; i < selectedPositions.size(); i++) {
            arrayList.add(Integer.valueOf(selectedPositions.keyAt(i)));
        }
        return arrayList;
    }
}
