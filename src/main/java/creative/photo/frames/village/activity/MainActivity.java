/*
 * Home screen that turns a camera shot or gallery pick into a square crop and opens the editor
 * with it. A camera or gallery tap first goes through the permission check in
 * RuntimePermissionsActivity. Its onPermissionGranted callback starts the capture (request code 0)
 * or the picker (request code 1). onActivityResult sends either image URI to the crop screen, and
 * an OK crop result starts EditActivity with the cropped URI as a string extra. The other buttons
 * open the creation and settings screens, a privacy page, a share chooser or ad dialogs, and
 * onAdsLoaded fills the recommended-apps grid.
 */
package creative.photo.frames.village.activity;

import android.Manifest;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.Toast;

import com.standlib.crop.CropImage;
import com.standlib.crop.Guidelines;
import com.standlib.imagetasklib.bitmaputils.MediaStoreRows;

import creative.photo.frames.village.R;
import creative.photo.frames.village.MitUtils.AdsGridServiceUtils.AdItem;
import creative.photo.frames.village.MitUtils.AdsGridServiceUtils.AdsGridAdapter;
import creative.photo.frames.village.MitUtils.AdsGridServiceUtils.BackAdsDialog;
import creative.photo.frames.village.MitUtils.AdsGridServiceUtils.ListAdsLoader;
import creative.photo.frames.village.MitUtils.AdsGridServiceUtils.AdsLoadListener;
import creative.photo.frames.village.MitUtils.AdsGridServiceUtils.TrendingAdsDialog;
import creative.photo.frames.village.utils.AppConfig;
import creative.photo.frames.village.utils.ConnectivityReceiver;

import java.util.ArrayList;

public class MainActivity extends RuntimePermissionsActivity implements View.OnClickListener
        , AdsLoadListener {

    ImageView cameraButton, galleryButton, myCreationButton, settingsButton, privacyPolicyButton, hotAppButton
            , shareButton, exitButton;
    GridView adsGridView;
    ListAdsLoader adsGridHelper;
    BackAdsDialog exitAdsHelper;
    TrendingAdsDialog hotAppAdsHelper;
    Activity activity;

    /**
     * Kept as a field because a capture with EXTRA_OUTPUT returns no image data in its result. It
     * is set before the camera starts, kept in the saved state in case this screen is recreated
     * meanwhile, and read back in onActivityResult.
     */
    private Uri cameraImageUri;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Restores the pending capture URI, so a result that arrives after recreation can still be
        // cropped or deleted.
        if (savedInstanceState != null) {
            cameraImageUri = savedInstanceState.getParcelable("cameraImageUri");
        }
        activity = this;
        initViews();
        adsGridHelper = new ListAdsLoader(activity);
        exitAdsHelper = new BackAdsDialog(activity);
        hotAppAdsHelper = new TrendingAdsDialog(activity);
    }

    private void initViews() {
        this.cameraButton = findViewById(R.id.btn_cameraCS);
        this.galleryButton = findViewById(R.id.btn_galleryCS);
        this.myCreationButton = findViewById(R.id.btn_mycreationCS);
        this.settingsButton = findViewById(R.id.btn_settingsCS);
        this.privacyPolicyButton = findViewById(R.id.img_pri_policy);
        this.hotAppButton = findViewById(R.id.img_hotApp);
        this.shareButton = findViewById(R.id.img_share);
        this.exitButton = findViewById(R.id.img_exit);
        this.adsGridView = findViewById(R.id.ads_gridview);

        this.cameraButton.setOnClickListener(this);
        this.galleryButton.setOnClickListener(this);
        this.myCreationButton.setOnClickListener(this);
        this.settingsButton.setOnClickListener(this);
        this.privacyPolicyButton.setOnClickListener(this);
        this.hotAppButton.setOnClickListener(this);
        this.shareButton.setOnClickListener(this);
        this.exitButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_cameraCS:
                requestCameraPermission();
                break;
            case R.id.btn_galleryCS:
                requestGalleryPermission();
                break;
            case R.id.btn_mycreationCS:
                this.startActivity(new Intent(getApplicationContext(), CreationActivity.class));
                break;
            case R.id.btn_settingsCS:
                this.startActivity(new Intent(getApplicationContext(), SettingsActivity.class));
                break;
            case R.id.img_pri_policy:
                // Without a connection the tap does nothing and no message is shown.
                if (ConnectivityReceiver.isConnected()) {
                    String url = getString(R.string.privacy_url);
                    Intent i = new Intent(Intent.ACTION_VIEW);
                    i.setData(Uri.parse(url));
                    this.startActivity(i);
                }
                break;
            case R.id.img_hotApp:
                if (hotAppAdsHelper != null) {
                    hotAppAdsHelper.showTrendingDialog();
                }
                break;
            case R.id.img_share:
                // Any exception while building or starting the chooser is printed and ignored.
                try {
                    Intent sendIntent = new Intent();
                    sendIntent.setAction(Intent.ACTION_SEND);
                    sendIntent.setType("text/plain");
                    sendIntent.putExtra(Intent.EXTRA_TEXT, AppConfig.shareMessage);
                    this.startActivity(Intent.createChooser(sendIntent, "Share"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.img_exit:
                // The exit button and the back key both show the same exit dialog.
                if (exitAdsHelper != null) {
                    exitAdsHelper.showBackDialog();
                }
                break;
        }
    }

    @Override
    public void onPermissionGranted(int requestCode) {
        switch (requestCode) {
            // Request codes come from RuntimePermissionsActivity: 100 opens the camera and 200
            // opens the gallery. Any other code is ignored.
            case CAMERA_PERMISSION_REQUEST:
                openCamera();
                break;
            case STORAGE_PERMISSION_REQUEST:
                openGallery();
                break;
        }
    }

    /**
     * Left empty because the base class has already shown the permission snackbar before calling
     * this.
     */
    @Override
    public void onPermissionDenied(int requestCode) {
    }

    private void openCamera() {
        try {
            // The MediaStore row is inserted only when a camera exists. Its URI is stored in
            // cameraImageUri before the capture starts, so onActivityResult can find it.
            if (hasCamera()) {
                cameraImageUri = createCameraImageUri();
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraImageUri);
                // Request code 0 marks a camera result in onActivityResult.
                startActivityForResult(intent, 0);
            } else
                Toast.makeText(this, "Sorry! Your device doesn't support Camera.", Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("cameraImageUri", cameraImageUri);
    }

    /**
     * Inserts an image row titled Image into external storage and returns its URI, which goes to
     * the camera app as EXTRA_OUTPUT for the photo.
     */
    private Uri createCameraImageUri() {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.TITLE, "Image");
        values.put(MediaStore.Images.Media.DESCRIPTION, "Camera Image");
        return getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
    }

    private boolean hasCamera() {
        // Checks for FEATURE_CAMERA, the back-facing camera feature. Without it a toast is shown
        // instead of starting the capture.
        return getApplicationContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA);
    }

    private void openGallery() {
        try {
            // Uses ACTION_PICK on the external images collection, limited to image types. Request
            // code 1 marks the result.
            Intent galleryIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            galleryIntent.setType("image/*");
            startActivityForResult(galleryIntent, 1);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent imageReturnedIntent) {
        // For the camera, any result other than OK deletes the pre-inserted row instead of
        // cropping.
        if (requestCode == 0) {
            try {
                if (resultCode == Activity.RESULT_OK) {
                    startCrop(cameraImageUri);
                } else {
                    MediaStoreRows.delete(getApplicationContext(), cameraImageUri);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // The gallery result is cropped only when OK, using the content URI from the result
        // intent's data.
        if (resultCode == RESULT_OK && requestCode == 1) {
            try {
                startCrop(imageReturnedIntent.getData());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // result of the crop screen
        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            // Of the non-OK results, only the crop error shows a toast; a cancelled crop returns
            // silently.
            CropImage.ActivityResult result = CropImage.getActivityResult(imageReturnedIntent);
            if (resultCode == RESULT_OK) {
                try {
                    // The editor receives the cropped image's URI, not the original camera or
                    // gallery URI.
                    openEditor(result.getUri());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                Toast.makeText(this, "Something Went Wrong", Toast.LENGTH_LONG).show();
            }
        }
    }

    private void startCrop(Uri imageUri) {
        // Guidelines are on, multi-touch is off and the ratio is fixed at 1:1, so the crop is
        // square. start(this) reports back to onActivityResult with
        // CROP_IMAGE_ACTIVITY_REQUEST_CODE.
        CropImage.activity(imageUri)
                .setGuidelines(Guidelines.ON)
                .setMultiTouchEnabled(false)
                .setFixAspectRatio(true)
                .setAspectRatio(1, 1)
                .start(this);
    }

    private void openEditor(Uri uri) {
        Intent i = new Intent(getApplicationContext(), EditActivity.class);
        // The URI travels as a string under the key FINAL_URI.
        i.putExtra("FINAL_URI", uri.toString());
        startActivity(i);
    }

    @Override
    public void requestCameraPermission() {
        // Camera use also asks for storage read and write. Once all are granted,
        // onPermissionGranted receives CAMERA_PERMISSION_REQUEST and opens the camera.
        requestPermissionsIfNeeded(new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, CAMERA_PERMISSION_REQUEST);
    }

    @Override
    public void requestGalleryPermission() {
        // Gallery use asks only for storage read and write, and leads to openGallery through
        // STORAGE_PERMISSION_REQUEST.
        requestPermissionsIfNeeded(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, STORAGE_PERMISSION_REQUEST);
    }

    @Override
    public void onBackPressed() {
        // super is not called, so the back key does not close this screen here. It shows the exit
        // dialog, and does nothing when exitAdsHelper is null.
        if (exitAdsHelper != null) {
            exitAdsHelper.showBackDialog();
        }
    }

    //loads array of recommeded apps in grid
    @Override
    public void onAdsLoaded(ArrayList<AdItem> list) {
        // A null list changes nothing. Otherwise the grid is made visible, and a new adapter and
        // click listener built on the same list replace any earlier ones.
        if (list != null) {
            adsGridView.setVisibility(View.VISIBLE);
            AdsGridAdapter adapter = new AdsGridAdapter(activity, R.layout.ads_griditem, list);
            adsGridView.setAdapter(adapter);
            adsGridView.setOnItemClickListener(new MainItemClickListener(this, list));
        }
    }
}
