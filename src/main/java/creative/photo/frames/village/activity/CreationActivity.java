/*
 * Lists the pictures in the app folder on external storage in a three-column grid. onResume starts
 * FileScanTask with the adapter, and onFilesLoaded switches between the grid and the empty text by
 * the adapter's count. Selection lives in the adapter and is driven through updateSelection and
 * exitSelectionMode. Deletion always asks for confirmation first, and both dialog listeners
 * receive this activity. Banner and interstitial ads load only when the isAdVisible flag is set.
 */
package creative.photo.frames.village.activity;

import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import creative.photo.frames.village.R;
import creative.photo.frames.village.utils.AppConfig;

import java.io.File;
import java.util.List;

/**
 * My Creation: a grid of the pictures saved in the app folder. A tap opens the viewer; a long
 * press starts selection mode, in which the selected pictures can be deleted.
 */
public class CreationActivity extends AppCompatActivity implements View.OnClickListener {

    Toolbar defaultToolbar, selectionToolbar;
    RecyclerView recyclerView;
    TextView noImageText;
    ImageView deleteButton;
    GalleryAdapter adapter;
    AdView adView;
    InterstitialAd interstitialAd;
    AdRequest adRequest;
    String filePath;
    /**
     * Set back to false by exitSelectionMode.
     */
    boolean selectionMode = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_creation);

        initViews();
        filePath = new File(Environment.getExternalStorageDirectory(), AppConfig.folderName).getAbsolutePath();
        adapter = new GalleryAdapter(this);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView.setAdapter(adapter);
        adRequest = new AdRequest.Builder().build();
        loadAds();
    }

    private void initViews() {
        this.defaultToolbar = findViewById(R.id.creation_toolbar);
        this.selectionToolbar = findViewById(R.id.selection_toolbar);
        this.recyclerView = findViewById(R.id.recyclerview_creation);
        this.noImageText = findViewById(R.id.txt_noimageCREATION);
        this.deleteButton = findViewById(R.id.btn_deleteCREATION);
        this.adView = findViewById(R.id.banner_adView);

        defaultToolbar.setTitle(R.string.creation_main_title);
        findViewById(R.id.btn_closeCREATION).setOnClickListener(this);
        deleteButton.setOnClickListener(this);
    }

    /**
     * Rescans on every resume, so pictures deleted in the viewer are gone from the grid.
     */
    @Override
    protected void onResume() {
        super.onResume();
        new FileScanTask(this, adapter).execute();
    }

    @Override
    public void onClick(View v) {
        // Besides the delete button, only the selection toolbar's close button lands here.
        if (v.getId() == R.id.btn_deleteCREATION) {
            // Nothing is deleted here; both dialog listeners get this activity to act on.
            FinalActivity.showConfirmDialog(this, R.string.native_deletemessage, new CreationOkListener(this), new CreationCancelListener(this));
        } else {
            exitSelectionMode();
        }
    }

    void onFilesLoaded() {
        // Both views are set every time, so the empty text and the grid never show together.
        boolean empty = adapter.getItemCount() == 0;
        noImageText.setVisibility(empty ? View.VISIBLE : View.GONE);
        recyclerView.setVisibility(empty ? View.GONE : View.VISIBLE);
    }

    /**
     * Toggles the item; the last one deselected leaves selection mode.
     */
    void updateSelection(int position) {
        // E.g. with two selected, deselecting one puts the count 1 in the title, and deselecting
        // the last hides the selection bar.
        adapter.toggleSelection(position);
        int count = adapter.getSelectedCount();
        if (count == 0) {
            exitSelectionMode();
        } else {
            selectionToolbar.setTitle(getString(R.string.selected_count, count));
        }
    }

    /**
     * Runs from the close button, from updateSelection at zero and after deleting, so it also runs
     * when nothing is selected.
     */
    void exitSelectionMode() {
        selectionMode = false;
        adapter.clearSelection();
        selectionToolbar.setVisibility(View.GONE);
        defaultToolbar.setVisibility(View.VISIBLE);
    }

    /**
     * Deletes from the highest position down, so each removal leaves the lower positions valid.
     */
    void deleteSelected() {
        // All positions are read before any removal. Each file is deleted from disk by its path,
        // then its entry leaves the adapter.
        List<Integer> positions = adapter.getSelectedPositions();
        for (int i = positions.size() - 1; i >= 0; i--) {
            int position = positions.get(i);
            new File(adapter.paths.get(position)).delete();
            adapter.removeAt(position);
        }
        exitSelectionMode();
        // Shows the empty text when the last picture was deleted.
        onFilesLoaded();
    }

    private void loadAds() {
        // With the flag off, interstitialAd stays null and onBackPressed shows nothing.
        if (getResources().getBoolean(R.bool.isAdVisible)) {
            adView.loadAd(adRequest);
            adView.setAdListener(new CreationAdListener(this));
            interstitialAd = new InterstitialAd(this);
            interstitialAd.setAdUnitId(getResources().getString(R.string.INTERSTIAL_ID));
            // The same AdRequest built in onCreate serves both ad loads.
            interstitialAd.loadAd(adRequest);
            interstitialAd.setAdListener(new CreationNoOpAdListener(this));
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The activity is already finishing when the interstitial shows; one that has not loaded
        // yet is skipped.
        if (interstitialAd != null && interstitialAd.isLoaded()) {
            interstitialAd.show();
        }
    }
}
