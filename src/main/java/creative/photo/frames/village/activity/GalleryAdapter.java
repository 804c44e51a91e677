/*
 * Backs the gallery grid with a list of file paths and a set of selected positions. FileScanTask
 * fills the paths through clearPaths and addPath. Each row loads its file with Glide as a
 * centre-cropped thumbnail, and its listeners either open the viewer or change the selection
 * through the activity. Selection is stored by index, not by path, so it refers to whatever
 * currently sits at those indexes.
 */
package creative.photo.frames.village.activity;

import android.support.v7.widget.RecyclerView;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;

import creative.photo.frames.village.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class GalleryAdapter extends RecyclerView.Adapter {
    final CreationActivity activity;
    List<String> paths = new ArrayList<>();
    /**
     * Only selected positions are stored, and a missing key means unselected, so size() equals the
     * number of selected rows.
     */
    private SparseBooleanArray selectedPositions = new SparseBooleanArray();

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((ImageViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return inflateViewHolder(viewGroup, i);
    }

    public GalleryAdapter(CreationActivity activity) {
        this.activity = activity;
    }

    public ImageViewHolder inflateViewHolder(ViewGroup viewGroup, int i) {
        return new ImageViewHolder(this, LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.creation_row, viewGroup, false));
    }

    public void bindViewHolder(ImageViewHolder imageViewHolder, int i) {
        // Re-applied on every bind because holders are recycled and would otherwise keep another
        // row's activated state.
        imageViewHolder.itemView.setActivated(selectedPositions.get(i, false));
        File file = new File(paths.get(i));
        Glide.with(activity.getApplicationContext())
                .load("file://" + file.getAbsolutePath())
                .centerCrop()
                .crossFade()
                .placeholder(R.drawable.preview_creation)
                .into(imageViewHolder.image);
        // New listeners are attached on each bind, so the click handler holds the holder that
        // currently shows this row.
        imageViewHolder.itemView.setOnClickListener(new ItemClickListener(this, imageViewHolder));
        imageViewHolder.itemView.setOnLongClickListener(new ItemLongClickListener(this));
    }

    void addPath(String str) {
        paths.add(str);
    }

    void clearPaths() {
        paths.clear();
    }

    public void removeAt(int i) {
        paths.remove(i);
        notifyItemRemoved(i);
    }

    @Override
    public int getItemCount() {
        return paths.size();
    }

    public void toggleSelection(int i) {
        // A deselected position is deleted rather than set to false, which keeps getSelectedCount
        // equal to the number of selected rows.
        if (selectedPositions.get(i, false)) {
            selectedPositions.delete(i);
        } else {
            selectedPositions.put(i, true);
        }
        notifyItemChanged(i);
    }

    public void clearSelection() {
        selectedPositions.clear();
        notifyDataSetChanged();
    }

    public int getSelectedCount() {
        return selectedPositions.size();
    }

    public List<Integer> getSelectedPositions() {
        // Keys come back in ascending order because SparseBooleanArray keeps them sorted; for
        // example, toggling 5 and then 2 yields [2, 5].
        List<Integer> arrayList = new ArrayList<>(selectedPositions.size());
        for (int i = 0; i < selectedPositions.size(); i++) {
            arrayList.add(selectedPositions.keyAt(i));
        }
        return arrayList;
    }
}
