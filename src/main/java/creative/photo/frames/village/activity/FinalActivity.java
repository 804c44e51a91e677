/*
 * Shows the picture held in ShapeStore.finalImage and handles four buttons. Save and wallpaper
 * first ask through a shared confirm dialog whose OK and CANCEL handlers are listener objects
 * built with this activity. Share writes a JPEG to the external cache and offers it to other apps,
 * and back closes the screen. saveImage and setAsWallpaper report success or failure by toast, and
 * both saving and sharing go through writeImage. When the isAdVisible resource is true, a banner
 * and an interstitial are loaded, and showAds shows the interstitial only after it has loaded.
 */
package creative.photo.frames.village.activity;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.StrictMode;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import creative.photo.frames.village.R;
import creative.photo.frames.village.utils.AppConfig;
import creative.photo.frames.village.utils.ShapeStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Shows the finished picture (ShapeStore.finalImage) and lets the user save it, set it as
 * wallpaper or share it.
 */
public class FinalActivity extends AppCompatActivity implements View.OnClickListener {

    AdView adView;
    InterstitialAd interstitialAd;
    AdRequest adRequest;
    /**
     * Set in onCreate before loadAds runs, because loadAds builds the interstitial with it.
     */
    Activity activity;
    ImageView finalImage, saveButton, wallpaperButton, shareButton, backButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_final);

        // Views are looked up first because loadAds uses adView, and adRequest must be built
        // before loadAds reads it.
        initViews();
        activity = this;
        adRequest = new AdRequest.Builder().build();
        loadAds();
        // If nothing has been stored in finalImage it is null, and the view stays empty.
        finalImage.setImageBitmap(ShapeStore.finalImage);
    }

    private void initViews() {
        this.adView = findViewById(R.id.banner_adView);
        this.finalImage = findViewById(R.id.img_finalFINAL);
        this.saveButton = findViewById(R.id.btn_saveFINAL);
        this.wallpaperButton = findViewById(R.id.btn_wallpaperFINAL);
        this.shareButton = findViewById(R.id.btn_shareFINAL);
        this.backButton = findViewById(R.id.btn_backFINAL);

        this.saveButton.setOnClickListener(this);
        this.wallpaperButton.setOnClickListener(this);
        this.shareButton.setOnClickListener(this);
        this.backButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_saveFINAL:
                // Save and wallpaper only open the confirm dialog here; the listener objects built
                // with this activity decide what OK and CANCEL do.
                showConfirmDialog(this, R.string.native_savemessage, new FinalOption1Listener(this), new FinalCancelListener(this));
                break;
            case R.id.btn_wallpaperFINAL:
                showConfirmDialog(this, R.string.native_wallpapermessage, new FinalOption3Listener(this), new FinalDismissListener(this));
                break;
            case R.id.btn_shareFINAL:
                shareImage(ShapeStore.finalImage);
                break;
            case R.id.btn_backFINAL:
                finish();
                break;
        }
    }

    /**
     * A confirm dialog in the app's native_dialoglayout; the creation screens ask with it too.
     */
    static void showConfirmDialog(Activity activity, int message, DialogInterface.OnClickListener okListener, DialogInterface.OnClickListener cancelListener) {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(activity, R.style.AlertNativeStyle);
        // Inflated with no parent, because the dialog hosts the view itself.
        View dialogView = LayoutInflater.from(activity).inflate(R.layout.native_dialoglayout, null);
        ((TextView) dialogView.findViewById(R.id.txt_titleAlert)).setText(R.string.native_confirmationtitle);
        ((TextView) dialogView.findViewById(R.id.txt_titleMessage)).setText(message);
        alertDialog.setView(dialogView);
        // Not cancelable, so back presses and outside taps do not close it; the user must press
        // one of the two buttons.
        alertDialog.setCancelable(false);
        alertDialog.setPositiveButton("OK", okListener);
        alertDialog.setNegativeButton("CANCEL", cancelListener);
        alertDialog.show();
    }

    /**
     * Writes the picture into the app folder, where My Creation lists it.
     */
    void saveImage(Bitmap bitmap) {
        try {
            // Each save writes a new, uniquely named file in a folder called AppConfig.folderName
            // at the external storage root, so earlier saves are never overwritten. Any failure,
            // including a refused JPEG write, ends in the not-saved toast.
            writeImage(new File(Environment.getExternalStorageDirectory(), AppConfig.folderName), bitmap);
            Toast.makeText(this, R.string.msg_save_image, Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(this, R.string.msg_not_saved, Toast.LENGTH_SHORT).show();
        }
    }

    void setAsWallpaper(Bitmap bitmap) {
        try {
            // Replaces the system wallpaper with the bitmap; any exception from the wallpaper
            // service is caught and shown as the failure toast.
            WallpaperManager.getInstance(this).setBitmap(bitmap);
            Toast.makeText(this, R.string.msg_set_wallpaper, Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(this, R.string.msg_not_setwallpaper, Toast.LENGTH_SHORT).show();
        }
    }

    private void shareImage(Bitmap bitmap) {
        try {
            // getExternalCacheDir returns null when external storage is unavailable; writeImage
            // then throws on mkdirs, and the catch shows the not-shared toast.
            File file = writeImage(getExternalCacheDir(), bitmap);
            // Lets the file:// uri leave the app on Android 7 and later.
            StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("image/*");
            intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file));
            startActivity(Intent.createChooser(intent, "Share"));
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(this, R.string.msg_not_shared, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Creates the folder if needed and writes the bitmap there as a JPEG under a new unique name.
     */
    private File writeImage(File folder, Bitmap bitmap) throws IOException {
        // The mkdirs result is not checked; if the folder still does not exist, createTempFile
        // throws IOException to the caller.
        folder.mkdirs();
        // createTempFile puts a generated part between Image_ and .jpg and never reuses an
        // existing name.
        File file = File.createTempFile("Image_", ".jpg", folder);
        FileOutputStream out = new FileOutputStream(file);
        try {
            // Quality 100 is the highest JPEG setting. A false return from compress becomes an
            // exception, so callers reach their failure toast.
            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)) {
                throw new IOException("JPEG not written");
            }
        } finally {
            // Closing in finally releases the stream whether or not the write succeeded.
            out.close();
        }
        return file;
    }

    private void loadAds() {
        // When the flag is false, nothing loads and interstitialAd stays null, which showAds
        // checks for.
        if (getResources().getBoolean(R.bool.isAdVisible)) {
            adView.loadAd(adRequest);
            adView.setAdListener(new FinalAdListener(this));
            interstitialAd = new InterstitialAd(activity);
            interstitialAd.setAdUnitId(getResources().getString(R.string.INTERSTIAL_ID));
            interstitialAd.loadAd(adRequest);
            interstitialAd.setAdListener(new FinalAdLoadListener(this));
        }
    }

    /**
     * Called once the interstitial has loaded.
     */
    public void showAds() {
        // Does nothing if ads are off or the interstitial has not finished loading.
        if (interstitialAd != null && interstitialAd.isLoaded()) {
            interstitialAd.show();
        }
    }
}
