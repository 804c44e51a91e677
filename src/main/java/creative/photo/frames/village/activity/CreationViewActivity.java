/*
 * Lists the folder named by the "filepath" extra into static arrays of files and their absolute
 * paths. It shows them in a ViewPager through ImagePagerAdapter, one Fragment_comman per picture.
 * currentPage mirrors the pager's item through updateCurrentPage. It is the index
 * deleteCurrentFile acts on after the confirm dialog. Ads load only when isAdVisible is set.
 */
package creative.photo.frames.village.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import creative.photo.frames.village.R;

import java.io.File;

/**
 * Pages through the pictures of the folder given as "filepath", starting at "position"; the
 * shown one can be deleted.
 */
public class CreationViewActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Listed in the same order as FileScanTask lists the folder, so grid positions match pages.
     */
    static File[] files;
    /**
     * Absolute paths in the same order as files, index for index.
     */
    static String[] filePaths;
    ViewPager viewPager;
    ImagePagerAdapter adapter;
    ImageView deleteButton;
    AdView adView;
    InterstitialAd interstitialAd;
    AdRequest adRequest;
    /**
     * Index into files and filePaths of the picture shown; refreshed by updateCurrentPage.
     */
    int currentPage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_creation_view);

        viewPager = findViewById(R.id.viewpager_creation);
        deleteButton = findViewById(R.id.btn_deleteVIEW);
        adView = findViewById(R.id.banner_adView);
        deleteButton.setOnClickListener(this);

        // listFiles returns null when the path is not a readable folder; the empty array then
        // gives zero pages.
        File[] listFiles = new File(getIntent().getStringExtra("filepath")).listFiles();
        files = listFiles != null ? listFiles : new File[0];
        filePaths = new String[files.length];
        for (int i = 0; i < files.length; i++) {
            filePaths[i] = files[i].getAbsolutePath();
        }
        adapter = new ImagePagerAdapter(this, getSupportFragmentManager());
        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(getIntent().getIntExtra("position", 0));
        viewPager.addOnPageChangeListener(new PageChangeListener(this));
        // The pager's item is copied here, because the listener added above only reacts to later
        // page changes.
        updateCurrentPage();

        adRequest = new AdRequest.Builder().build();
        loadAds();
    }

    void updateCurrentPage() {
        currentPage = viewPager.getCurrentItem();
    }

    @Override
    public void onClick(View v) {
        // The delete button is the only view given this listener, so every click asks to delete
        // the current picture.
        FinalActivity.showConfirmDialog(this, R.string.native_deletemessage, new ConfirmDialogListener(this), new DismissDialogListener(this));
    }

    /**
     * Deletes the shown picture and its page; the viewer closes when none is left.
     */
    void deleteCurrentFile() {
        // The file goes before its page, both by the same index.
        files[currentPage].delete();
        adapter.removePage(currentPage);
        // files is read after removePage, so this check sees what that call left.
        if (files.length == 0) {
            finish();
        } else {
            updateCurrentPage();
        }
    }

    private void loadAds() {
        if (getResources().getBoolean(R.bool.isAdVisible)) {
            adView.loadAd(adRequest);
            adView.setAdListener(new ViewerAdListener(this));
            interstitialAd = new InterstitialAd(this);
            interstitialAd.setAdUnitId(getResources().getString(R.string.INTERSTIAL_ID));
            interstitialAd.loadAd(adRequest);
            interstitialAd.setAdListener(new ViewerNoOpAdListener(this));
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // As in the grid screen, the interstitial shows after finishing begins, and nothing shows
        // if it has not loaded.
        if (interstitialAd != null && interstitialAd.isLoaded()) {
            interstitialAd.show();
        }
    }

    /**
     * One page: the picture at its position in the path array it was given.
     */
    public static class Fragment_comman extends Fragment {
        /**
         * Assigned each time the page's view is built; null before that.
         */
        public ImageView imageView;

        public static Fragment_comman newInstance(int position, String[] paths) {
            Fragment_comman fragment = new Fragment_comman();
            Bundle args = new Bundle();
            args.putInt("position", position);
            // The whole path array is stored in each page's arguments, and the page reads only its
            // own entry.
            args.putStringArray("paths", paths);
            fragment.setArguments(args);
            return fragment;
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            View view = inflater.inflate(R.layout.fragment_creation_view, container, false);
            imageView = view.findViewById(R.id.img_creationview);
            // A position outside the stored array throws ArrayIndexOutOfBoundsException.
            String path = getArguments().getStringArray("paths")[getArguments().getInt("position")];
            Glide.with(this).load("file://" + path).listener(new ImageLoadListener(this)).into(imageView);
            return view;
        }
    }
}
