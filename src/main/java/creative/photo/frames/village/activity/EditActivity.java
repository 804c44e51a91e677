/*
 * Runs the photo editing screen, where photos, text and clip art are layered over a chosen frame.
 * A photo goes through a storage permission request, a gallery pick (request 1) and a square crop.
 * It is then masked by a shape in createMaskedBitmap and added by addShape as a ShapeView inside
 * editLayer, with a matching ShapeItem appended to the static ShapeStore.shapeItems list. Text
 * (request 2) and clip art (request 3) come back from other activities and are placed in
 * stickerLayer. Adding an item or tapping the empty canvas hides every item's controls through
 * clearAllControls. A rewarded-video callback writes the static AppConfig.frameUnlockFlags and
 * frameThumbs arrays and saves them to SharedPreferences, and onResume rebuilds the frame adapter
 * from those arrays.
 */
package creative.photo.frames.village.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.lyrebirdstudio.lyrebirdlibrary.EffectFragment;
import com.lyrebirdstudio.lyrebirdlibrary.EffectListAdapter;
import com.lyrebirdstudio.lyrebirdlibrary.EffectNames;
import com.standlib.crop.CropImage;
import com.standlib.crop.Guidelines;
import com.standlib.imagetasklib.bitmaputils.ImageTaskMessages;

import creative.photo.frames.village.R;
import creative.photo.frames.village.ShapeUtils.ShapeItem;
import creative.photo.frames.village.ShapeUtils.ShapeView;
import creative.photo.frames.village.StickUtils.ClipArt;
import creative.photo.frames.village.StickUtils.StickerTextView;
import creative.photo.frames.village.StickUtils.StickerView;
import creative.photo.frames.village.utils.AppConfig;
import creative.photo.frames.village.utils.BitmapDecoder;
import creative.photo.frames.village.utils.PreferenceUtils;
import creative.photo.frames.village.utils.ShapeStore;
import creative.photo.frames.village.utils.UriPathResolver;

/**
 * Acts as the click listener for every toolbar button, dispatching on view id in onClick, and as
 * the listener for rewarded-video ad events.
 */
public class EditActivity extends RuntimePermissionsActivity implements View.OnClickListener, RewardedVideoAdListener {

    //Variables
    InterstitialAd interstitialAd;
    /**
     * Built once in onCreate and reused when the interstitial ad is loaded.
     */
    AdRequest adRequest;
    /**
     * Set to this in onCreate before initInterstitialAd runs, which passes it to the
     * InterstitialAd constructor.
     */
    Activity activity;
    boolean framesUnlocked;
    /**
     * Parsed from the FINAL_URI string extra of the launching intent.
     */
    Uri imageUri;
    /**
     * Index into AppConfig.shapeMasks that addShape uses for every new photo, and that addShape
     * records in its ShapeItem.
     */
    int currentShapeIndex = 0;
    /**
     * Holds a ShapeView id, or -1 after a tap on the empty canvas, meaning no shape is selected.
     */
    int selectedShapeId = 0;
    int imageIndex = 0;
    /**
     * Chooses which frame slot unlockFrames opens; only values 8 to 19 change anything.
     */
    int unlockIndex = 0;
    /**
     * Pre-incremented in addShape, so the first photo view gets id 1.
     */
    int shapeIdCounter = 0;
    /**
     * Post-incremented, so the first clip art gets id 0; clip-art ids are counted separately from
     * shape and text ids.
     */
    int clipArtIdCounter = 0;
    int textIdCounter = 0;
    /**
     * These three flags are set once an item of that kind is added and are never cleared here;
     * clearAllControls does nothing until one of them is true.
     */
    boolean hasShape = false;
    boolean hasText = false;
    boolean hasClipArt = false;
    /**
     * The shape and effect menus open only while this is true; adding a photo, text or clip art
     * and tapping the canvas all set it false.
     */
    boolean isImageSelected = false;
    /**
     * Running sum of reward amounts for this activity instance; it is not saved.
     */
    private int rewardTotal;
    EffectListAdapter effectAdapter;

    /**
     * Unmasked bitmap of the most recently added photo, and the source that showEffectPicker
     * copies.
     */
    Bitmap currentBitmap;
    /**
     * Mutable ARGB_8888 copy of currentBitmap, created lazily in showEffectPicker.
     */
    Bitmap editableBitmap;
    /**
     * Output of createMaskedBitmap, which resets it to null at the start of every call.
     */
    Bitmap maskBitmap;
    Bitmap tempBitmap;

    //Views
    ImageView frameImage, confirmButton, backButton, backShapeButton, backFrameButton, backEffectButton;
    /**
     * editLayer holds the masked photo views and is itself clickable, so a tap on it deselects
     * everything; stickerLayer holds text and clip art.
     */
    RelativeLayout editLayer, stickerLayer;

    //Views from xml
    LinearLayout addButton,
            shapeButton,
            frameButton,
            textButton,
            effectButton,
            stickerButton,
            navigationMenu,
            shapeMenu,
            frameMenu,
            opacityLayout,
            effectMenu;

    /**
     * The same seek bar and menu layouts are handed to every ShapeView, StickerTextView and
     * ClipArt, so those views can show and hide the shared bottom bars.
     */
    SeekBar opacitySeekBar;
    ClipArt clipArt;
    ShapeView shapeView;
    StickerTextView textSticker;
    RecyclerView shapeRecycler,
            frameRecycler,
            effectRecycler;
    FrameGalleryAdapter frameAdapter;
    ShapeGalleryAdapter shapeAdapter;
    /**
     * Mask drawable scaled to the exact size of the photo being masked.
     */
    Bitmap scaledMaskBitmap;
    int selectedEffectIndex;
    int shapeTypeCount = 0;
    private RewardedVideoAd rewardedVideoAd;
    /**
     * Set when a rewarded ad finishes loading; nothing in this class resets it.
     */
    boolean adLoaded = false;

    //Override Methods
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The fullscreen flag is set before setContentView so the layout is measured without a
        // status bar.
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // initViews must run after setContentView, because findViewById returns null before the
        // layout exists.
        setContentView(R.layout.activity_edit);

        //Find and Init Views
        initViews();

        //Reward Add
        MobileAds.initialize(this, getResources().getString(R.string.REWARDED_APP_ID));
        // The listener is attached before the first load, so the loaded or failed callback reaches
        // this activity.
        rewardedVideoAd = MobileAds.getRewardedVideoAdInstance(this);
        rewardedVideoAd.setRewardedVideoAdListener(this);
        loadRewardedAd();

        //Interstitial Ad
        activity = this;
        // Built before initInterstitialAd, which loads the ad with this request.
        adRequest = new AdRequest.Builder().build();
        initInterstitialAd();


        //Load Image to Photo Layer
        try {
            // A missing FINAL_URI extra makes Uri.parse throw; the catch logs it and the canvas
            // starts with no photo.
            Intent i = getIntent();
            if (i != null) {
                imageUri = Uri.parse(i.getStringExtra("FINAL_URI"));
                // Hands the parsed URI to ImageLoadTask together with this activity.
                new ImageLoadTask(this, imageUri).execute();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        //Recycler View
        LinearLayoutManager shapeManager = new LinearLayoutManager(getApplicationContext(), RecyclerView.HORIZONTAL, false);
        LinearLayoutManager frameManager = new LinearLayoutManager(getApplicationContext(), RecyclerView.HORIZONTAL, false);
        shapeRecycler.setLayoutManager(shapeManager);
        frameRecycler.setLayoutManager(frameManager);

        LinearLayoutManager effectManager =
                new LinearLayoutManager(this);
        effectManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        effectRecycler.setLayoutManager(effectManager);
    }

    //Init Views
    private void initViews() {

        frameImage = findViewById(R.id.imageFrame);
        editLayer = findViewById(R.id.relative_edit);
        stickerLayer = findViewById(R.id.relative_stickerview);
        frameRecycler = findViewById(R.id.recyclerViewFrame);
        shapeRecycler = findViewById(R.id.recyclerViewShape);
        effectRecycler = findViewById(R.id.recyclerViewEffect);
        navigationMenu = findViewById(R.id.layout_navigation_menu);
        shapeMenu = findViewById(R.id.layout_shape);
        frameMenu = findViewById(R.id.layout_frame);
        effectMenu = findViewById(R.id.layout_effect);
        opacityLayout = findViewById(R.id.layout_opacity_shape);
        addButton = findViewById(R.id.btn_addNAVMENU);
        shapeButton = findViewById(R.id.btn_shapeNAVMENU);
        frameButton = findViewById(R.id.btn_frameNAVMENU);
        effectButton = findViewById(R.id.btn_effectNAVMENU);
        stickerButton = findViewById(R.id.btn_stickerNAVMENU);
        textButton = findViewById(R.id.btn_textNAVMENU);
        confirmButton = findViewById(R.id.btn_confirmNAVMENU);
        backButton = findViewById(R.id.btn_back);
        backShapeButton = findViewById(R.id.btn_back_shape);
        backFrameButton = findViewById(R.id.btn_back_frame);
        backEffectButton = findViewById(R.id.btn_back_effect);
        opacitySeekBar = findViewById(R.id.seekbar_opacity_shape);

        // Every button and menu registered here sends its click to onClick, which branches on the
        // view id.
        addButton.setOnClickListener(this);
        shapeButton.setOnClickListener(this);
        frameButton.setOnClickListener(this);
        effectButton.setOnClickListener(this);
        stickerButton.setOnClickListener(this);
        textButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
        backShapeButton.setOnClickListener(this);
        backFrameButton.setOnClickListener(this);
        backEffectButton.setOnClickListener(this);
        navigationMenu.setOnClickListener(this);
        shapeMenu.setOnClickListener(this);
        frameMenu.setOnClickListener(this);
        editLayer.setOnClickListener(this);
        backButton.setOnClickListener(this);

    }

    @Override
    public void onClick(View view) {

        // Each case changes menu visibility or starts another activity; results from those
        // activities return through onActivityResult.
        switch (view.getId()) {

            case R.id.btn_back:
                finish();
                break;

            // Tapping empty canvas deselects everything. The navigation menu comes back unless the
            // shape, frame or effect menu is still open, so two bottom bars never show at once.
            case R.id.relative_edit:

                opacityLayout.setVisibility(View.GONE);

                if ((shapeMenu.getVisibility() == View.VISIBLE) || (frameMenu.getVisibility() == View.VISIBLE) || (effectMenu.getVisibility() == View.VISIBLE)) {
                    navigationMenu.setVisibility(View.GONE);
                } else {
                    navigationMenu.setVisibility(View.VISIBLE);
                }

                isImageSelected = false;
                clearAllControls();
                setSelectedShapeId(-1);
                break;

            case R.id.relative_stickerview:
                hideClipArtControls();
                break;

            case R.id.btn_addNAVMENU:

                isImageSelected = false;
                // Resets the photo index before a new photo is picked.
                imageIndex = 0;

                // At most three photos may be on the canvas. Below that, the permission request
                // starts the gallery pick through onPermissionGranted with
                // STORAGE_PERMISSION_REQUEST.
                if (ShapeStore.shapeItems.size() == 3) {
                    ImageTaskMessages.show(getApplicationContext(), "Sorry, you can't add more than 3 photos");
                } else {
                    requestGalleryPermission();
                }
                break;

            case R.id.btn_shapeNAVMENU:

                // With exactly one child in editLayer the menu is refused; any other child count
                // falls through to the selection check.
                if (editLayer.getChildCount() == 1) {
                    Toast.makeText(getApplicationContext(), "Please Add More Shape", Toast.LENGTH_SHORT).show();
                } else {
                    if (isImageSelected) {
                        navigationMenu.setVisibility(View.GONE);
                        shapeMenu.setVisibility(View.VISIBLE);
                    } else {
                        Toast.makeText(getApplicationContext(), "Please Tap to Select Image", Toast.LENGTH_SHORT).show();
                    }
                }
                break;

            // The frame menu has no preconditions, unlike the shape and effect menus.
            case R.id.btn_frameNAVMENU:
                navigationMenu.setVisibility(View.GONE);
                frameMenu.setVisibility(View.VISIBLE);
                break;

            case R.id.btn_effectNAVMENU:

                if (editLayer.getChildCount() == 1) {
                    Toast.makeText(getApplicationContext(), "Please Add More Shape", Toast.LENGTH_SHORT).show();
                } else {
                    if (isImageSelected) {
                        navigationMenu.setVisibility(View.GONE);
                        effectMenu.setVisibility(View.VISIBLE);
                    } else {
                        Toast.makeText(getApplicationContext(), "Please Tap to Select Image", Toast.LENGTH_SHORT).show();
                    }
                }
                break;

            case R.id.btn_textNAVMENU:

                // Controls are hidden before leaving, and the entered text returns as request code
                // 2.
                hideShapeControls();
                hideClipArtControls();
                hideStickerControls();
                Intent i = new Intent(getApplicationContext(), AddtextActivity.class);
                startActivityForResult(i, 2);
                break;

            case R.id.btn_stickerNAVMENU:

                // The chosen clip art returns as request code 3 with a category name and a
                // position.
                Intent in = new Intent(getApplicationContext(), SmileyActivity.class);
                startActivityForResult(in, 3);
                break;

            case R.id.btn_confirmNAVMENU:

                try {
                    // The dialog cannot be cancelled, so only YES or CANCEL closes it; each
                    // listener receives this activity.
                    AlertDialog.Builder alertDialog = new AlertDialog.Builder(this,R.style.AlertNativeStyle);
                    LayoutInflater inflater = LayoutInflater.from(this);
                    View dialogView = inflater.inflate(R.layout.native_dialoglayout, null);
                    TextView handleTitle = dialogView.findViewById(R.id.txt_titleAlert);
                    TextView handleMessage = dialogView.findViewById(R.id.txt_titleMessage);

                    handleTitle.setText(R.string.native_confirmationtitle);
                    handleMessage.setText(R.string.native_confirmmessage);

                    alertDialog.setView(dialogView);
                    alertDialog.setCancelable(false);

                    alertDialog.setPositiveButton("YES", new ProceedDialogListener(this));
                    alertDialog.setNegativeButton("CANCEL", new CancelDialogListener(this));
                    alertDialog.show();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                break;

            case R.id.btn_back_shape:
                // Scrolling back to the start means the menu opens at its first item the next time
                // it is shown.
                shapeRecycler.scrollToPosition(0);
                shapeMenu.setVisibility(View.GONE);
                navigationMenu.setVisibility(View.VISIBLE);
                break;

            case R.id.btn_back_frame:
                frameRecycler.scrollToPosition(0);
                frameMenu.setVisibility(View.GONE);
                navigationMenu.setVisibility(View.VISIBLE);
                break;
            case R.id.btn_back_effect:
                effectRecycler.scrollToPosition(0);
                effectMenu.setVisibility(View.GONE);
                navigationMenu.setVisibility(View.VISIBLE);
                break;
        }
    }

    private void loadRewardedAd() {
        // Each load builds a fresh AdRequest and uses the rewarded ad unit id from resources.
        rewardedVideoAd.loadAd(getResources().getString(R.string.REWARDED_AD_UNIT_ID), new AdRequest.Builder().build());
    }

    @Override
    public void onRewardedVideoAdLoaded() {
        Log.e("TAG", "onRewardedVideoAdLoaded");
        adLoaded = true;
    }

    @Override
    public void onRewardedVideoAdOpened() {
        Log.e("TAG", "onRewardedVideoAdOpened");

    }

    @Override
    public void onRewardedVideoStarted() {
        Log.e("TAG", "onRewardedVideoStarted");
    }

    @Override
    public void onRewardedVideoAdClosed() {
        Log.e("TAG", "onRewardedVideoAdClosed");
        // A new ad is requested after each close, so a later showRewardedAd has something to play.
        loadRewardedAd();
    }

    @Override
    public void onRewarded(RewardItem rewardItem) {
        Log.e("TAG", "onRewarded");
        // The reward amount is passed to unlockFrames, which opens the slot chosen by unlockIndex.
        unlockFrames(rewardItem.getAmount());
    }

    @Override
    public void onRewardedVideoAdLeftApplication() {
        Log.e("TAG", "onRewardedVideoAdLeftApplication");
    }

    @Override
    public void onRewardedVideoAdFailedToLoad(int i) {
        // A failed load is only logged and not retried, so isLoaded stays false and showRewardedAd
        // does nothing.
        Log.e("TAG", "onRewardedVideoAdFailedToLoad");
    }


    // Set Frames As a Background
    final void setFrameImage(int index) {
        // The index must lie inside AppConfig.frames, or the array access throws.
        frameImage.setImageResource(AppConfig.frames[index]);
    }

    //Add Shapes Into layout and save all shapes Shape index into 1 list
    void addShape(Bitmap bitmap) {

        // Hides the controls of the shapes already present, so only the new shape can show its
        // handles.
        hideShapeControls();

        try {
            if (editLayer.getChildCount() != 0) {
                hideShapeControls();
            }
            currentBitmap = bitmap;
            // The photo is masked with the current shape index; if masking ran out of memory this
            // bitmap is null and the ShapeView receives null.
            Bitmap shapeBitmap = createMaskedBitmap(currentShapeIndex, currentBitmap);
            shapeView = new ShapeView(getApplicationContext(), shapeBitmap, opacitySeekBar, opacityLayout, navigationMenu, shapeMenu, frameMenu, effectMenu);
            editLayer.addView(shapeView);

            // Ids start at 1 and are never reused, even after views are removed elsewhere.
            shapeIdCounter = shapeIdCounter + 1;
            shapeView.setId(shapeIdCounter);
            // The item keeps the unmasked photo, the masked result and the mask index used, so
            // these stay available after the view is built.
            ShapeItem shapeItem = new ShapeItem();
            shapeItem.setImageView(shapeView.getClipArtView());
            shapeItem.setViewId(shapeIdCounter);
            shapeItem.setOriginalBitmap(bitmap);
            shapeItem.setProcessedBitmap(shapeBitmap);

            shapeItem.setIndex(currentShapeIndex);
            shapeItem.setDisplayBitmap(currentBitmap);

            // This shared list's size is what the add button checks against the three-photo limit.
            ShapeStore.shapeItems.add(shapeItem);
            hasShape = true;

            // Because hasShape was just set, this call now runs and also hides the controls of the
            // new view.
            clearAllControls();

            shapeView.setOnClickListener(new ShapeSelectListener(this));

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Show Effect Picker Based On Selected Shape
    public void showEffectPicker() {

        try {
            // Without a photo added nothing is built.
            if (currentBitmap != null) {
                // The copy is made once, so a later call keeps the first copy even after another
                // photo has become currentBitmap.
                if (editableBitmap == null) {
                    editableBitmap = currentBitmap.copy(Bitmap.Config.ARGB_8888, true);
                }

                // The static effect list is filled the first time it is needed and shared from
                // then on.
                if (EffectFragment.effects == null){
                    EffectFragment.initEffects();

                }

                effectAdapter = new EffectListAdapter(EffectNames.NAMES,
                        new EditEffectListener(this),
                        R.color.colorWhite,
                        R.color.colorWhite,
                        100, false);
                effectAdapter.setSelectedListener(new EditIntensityListener(this));
            }
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
        }
    }

    // Image Pick from Gallery
    private void pickImage() {
        try {
            // Opens the system picker on external images; the result returns as request code 1,
            // which starts the crop.
            Intent in = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            in.setType("image/*");
            startActivityForResult(in, 1);

        } catch (Exception e) {
            e.printStackTrace();
            ImageTaskMessages.show(getApplicationContext(),
                    R.string.error_went_wrong);
        }
    }

    public int getSelectedShapeId() {
        return selectedShapeId;
    }

    public void setSelectedShapeId(int id) {
        selectedShapeId = id;
    }

    //Hide Controls
    public void hideShapeControls() {
        // Only ShapeView children are affected; other children of editLayer are skipped.
        for (int i = 0; i < editLayer.getChildCount(); i++) {

            if (editLayer.getChildAt(i) instanceof ShapeView) {
                ((ShapeView) editLayer.getChildAt(i)).hideControls();
            }
        }
    }

    //Create Mask Bitmap of Selected Shape and Photo
    Bitmap createMaskedBitmap(int index, Bitmap bitmap) {
        // Clearing the field first means a failed call cannot return an earlier photo's result.
        maskBitmap = null;
        try {
            if (bitmap != null) {
                int width = bitmap.getWidth();
                int height = bitmap.getHeight();

                // Starts from a transparent bitmap the same size as the photo.
                maskBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                // The mask resource is stretched to the photo's size; for example, a 300x300 mask
                // over an 800x800 crop becomes 800x800, so its shape covers the whole photo.
                scaledMaskBitmap = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(getResources(), AppConfig.shapeMasks[index]), width, height, true);
                Canvas canvas = new Canvas(maskBitmap);
                Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

                // DST_IN keeps the destination, which is the photo, only where the source mask is
                // opaque, scaling the photo's alpha by the mask's alpha.
                paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));

                // The photo is drawn first so that it is the destination; drawing the mask first
                // would keep mask pixels instead of photo pixels.
                canvas.drawBitmap(bitmap, 0, 0, null);
                canvas.drawBitmap(scaledMaskBitmap, 0, 0, paint);
                paint.setXfermode(null);
                paint.setStyle(Paint.Style.STROKE);
            }
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
        }

        // Returns the field, not a local. With a null input, or after an OutOfMemoryError before the
        // bitmap was made, the caller gets null rather than an earlier photo's masked bitmap.
        return maskBitmap;
    }

    //onActivityResults
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Codes 1, 2 and 3 match pickImage, the text button and the sticker button.
        if (requestCode == 1) {

            // Photo Pick from Gallery
            if (resultCode == RESULT_OK) {
                try {
                    // A result without data throws here, and the catch drops it without starting a
                    // crop.
                    startCrop(data.getData());
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        } else if (requestCode == 2) {

            //Add Text
            if (resultCode == RESULT_OK) {

                // Missing extras fall back to 0 or false, so the first font, pattern and shader
                // positions are used.
                String text = data.getStringExtra("TEXT");
                int textcolor = data.getIntExtra("TEXT_COLOR", 0);
                int textFontStyle = data.getIntExtra("TEXT_TYPEFACE_POS", 0);
                int textPatternStyle = data.getIntExtra("TEXT_PATTERN_POS", 0);
                boolean istextPattern = data.getBooleanExtra("TEXT_PATTERN_ENABLED", false);
                int textShaderStyle = data.getIntExtra("TEXT_SHADER_POS", 0);
                boolean istextShader = data.getBooleanExtra("TEXT_SHADER_ENABLED", false);

                addText(text, textcolor, textFontStyle, textPatternStyle, istextPattern, textShaderStyle, istextShader);
            }
        } else if (requestCode == 3) {

            // Add ClipArt
            if (resultCode == RESULT_OK) {

                // The category arrives as a string from "1" to "8", which addSticker maps to a
                // clip-art array.
                String categoryName = data.getStringExtra("CATAGORY_NAME");
                int clipArtIndex = data.getIntExtra("SELECT_SMILEY_POSITION", 0);
                addSticker(categoryName, clipArtIndex);
            }
        }
        // Checked separately from the 1, 2 and 3 chain, so the crop result is handled whatever
        // those branches did.
        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {

            // Get Crop Image Result and Add to Layout
            CropImage.ActivityResult result = CropImage.getActivityResult(data);
            if (resultCode == Activity.RESULT_OK) {
                try {
                    Uri resultUri = result.getUri();
                    String s = resultUri.getPath();
                    // The cropped file's path is resolved into a URI string, decoded into a bitmap
                    // and then masked and added by addShape.
                    Uri uri = Uri.parse(UriPathResolver.resolve(getApplicationContext(), s));
                    Bitmap bmp = BitmapDecoder.decode(uri);
                    addShape(bmp);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                // Crop failed
                Toast.makeText(this, R.string.error_went_wrong, Toast.LENGTH_LONG).show();
            }
        }
    }

    //Add Sticker As a Clip Art and adding to layout
    private void addSticker(String categoryName, int clipArtIndex) {
        try {
            // A category outside "1" to "8" leaves this null, so unboxing at the getDrawable call
            // throws and the catch drops the sticker.
            Integer currentClipArt = null;

            if (categoryName.equalsIgnoreCase("1")) {
                // An out-of-range position throws inside the array access and is also caught by
                // the catch below.
                currentClipArt = AppConfig.cakeSmileys[clipArtIndex];

            } else if (categoryName.equalsIgnoreCase("2")) {
                currentClipArt = AppConfig.cartoonSmileys[clipArtIndex];

            } else if (categoryName.equalsIgnoreCase("3")) {
                currentClipArt = AppConfig.comicSmileys[clipArtIndex];

            } else if (categoryName.equalsIgnoreCase("4")) {
                currentClipArt = AppConfig.emojiSmileys[clipArtIndex];

            } else if (categoryName.equalsIgnoreCase("5")) {
                currentClipArt = AppConfig.faceSmileys[clipArtIndex];

            } else if (categoryName.equalsIgnoreCase("6")) {
                currentClipArt = AppConfig.flowerSmileys[clipArtIndex];

            } else if (categoryName.equalsIgnoreCase("7")) {
                currentClipArt = AppConfig.glassSmileys[clipArtIndex];

            } else if (categoryName.equalsIgnoreCase("8")) {
                currentClipArt = AppConfig.loveSmileys[clipArtIndex];
            }
            addClipArt(ContextCompat.getDrawable(getApplicationContext(), currentClipArt));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Hide Sticker Controls
    public void hideStickerControls() {

        try {
            // Only StickerView children are hidden; other children of stickerLayer are left as
            // they are.
            for (int i = 0; i < stickerLayer.getChildCount(); i++) {
                if (stickerLayer.getChildAt(i) instanceof StickerView) {
                    ((StickerView) stickerLayer.getChildAt(i)).setControlItemsHidden();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Add text on StickerView
    private void addText(String text, int textcolor, int textFontStyle, int textPatternStyle, boolean istextPattern, int textShaderStyle, boolean isTextShader) {
        try {
            // The sticker receives the shared menus so that selecting it can change which bottom
            // bar is visible.
            textSticker = new StickerTextView(this, opacitySeekBar, opacityLayout, navigationMenu, shapeMenu, frameMenu, effectMenu);
            textSticker.settext(text);
            textSticker.settextcolor(textcolor);
            // The font is loaded from assets under style/, by index into ShapeStore.styleFonts.
            textSticker.settypeface(Typeface.createFromAsset(getAssets(), "style/" + ShapeStore.styleFonts[textFontStyle]));
            textSticker.setshader(textPatternStyle, istextPattern);
            textSticker.setColorCombinationShaderAddText(textShaderStyle, isTextShader);
            // Each text sticker starts at a fixed 400 by 250 pixels, centred in stickerLayer.
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(400, 250);
            params.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
            stickerLayer.addView(textSticker, params);
            // Text ids start at 0 and are counted separately from the clip-art and shape ids.
            textSticker.setId(textIdCounter++);
            hasText = true;
            isImageSelected = false;
            clearAllControls();
            textSticker.setOnClickListener(new EditHideOptionsListener(this));

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Start Crop Image Activity
    public void startCrop(Uri imageUri) {

        // Forces a 1:1 crop with guidelines and without multi-touch, so every photo reaching
        // addShape is square; the result returns under CROP_IMAGE_ACTIVITY_REQUEST_CODE.
        CropImage.activity(imageUri).setGuidelines(Guidelines.ON).setMultiTouchEnabled(false).setFixAspectRatio(true).setAspectRatio(1, 1).start(this);
    }

    @Override
    public void requestGalleryPermission() {

        // The request code must match the case in onPermissionGranted. A denial does nothing, so
        // the gallery is simply not opened.
        requestPermissionsIfNeeded(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, STORAGE_PERMISSION_REQUEST);
    }

    @Override
    public void onPermissionGranted(int requestCode) {

        // STORAGE_PERMISSION_REQUEST is the only code handled; any other code is ignored.
        switch (requestCode) {
            case STORAGE_PERMISSION_REQUEST:
                pickImage();
                break;
        }
    }

    @Override
    public void onPermissionDenied(int requestCode) {

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    /**
     * For unlockIndex between 8 and 19 it puts that slot's thumbnail in place and sets the slot's
     * flag to 1; for example, 12 sets frameThumbs[12] to imgthumb13 and frameUnlockFlags[12] to 1.
     */
    public void unlockFrames(int rewardAmount) {

        // Any other unlockIndex changes neither array, but both arrays are still saved and
        // ISUNLOCK is still set.
        rewardTotal = rewardTotal + rewardAmount;
        if (unlockIndex == 8) {
            AppConfig.frameThumbs[8] = R.drawable.imgthumb9;
            AppConfig.frameUnlockFlags[8] = 1;
        }

        if (unlockIndex == 9) {
            AppConfig.frameThumbs[9] = R.drawable.imgthumb10;
            AppConfig.frameUnlockFlags[9] = 1;
        }

        if (unlockIndex == 10) {
            AppConfig.frameThumbs[10] = R.drawable.imgthumb11;
            AppConfig.frameUnlockFlags[10] = 1;
        }

        if (unlockIndex == 11) {
            AppConfig.frameThumbs[11] = R.drawable.imgthumb12;
            AppConfig.frameUnlockFlags[11] = 1;
        }

        if (unlockIndex == 12) {
            AppConfig.frameThumbs[12] = R.drawable.imgthumb13;
            AppConfig.frameUnlockFlags[12] = 1;
        }

        if (unlockIndex == 13) {
            AppConfig.frameThumbs[13] = R.drawable.imgthumb14;
            AppConfig.frameUnlockFlags[13] = 1;
        }

        if (unlockIndex == 14) {
            AppConfig.frameThumbs[14] = R.drawable.imgthumb15;
            AppConfig.frameUnlockFlags[14] = 1;
        }

        if (unlockIndex == 15) {
            AppConfig.frameThumbs[15] = R.drawable.imgthumb16;
            AppConfig.frameUnlockFlags[15] = 1;
        }

        if (unlockIndex == 16) {
            AppConfig.frameThumbs[16] = R.drawable.imgthumb17;
            AppConfig.frameUnlockFlags[16] = 1;
        }

        if (unlockIndex == 17) {
            AppConfig.frameThumbs[17] = R.drawable.imgthumb18;
            AppConfig.frameUnlockFlags[17] = 1;
        }

        if (unlockIndex == 18) {
            AppConfig.frameThumbs[18] = R.drawable.imgthumb19;
            AppConfig.frameUnlockFlags[18] = 1;
        }

        if (unlockIndex == 19) {
            AppConfig.frameThumbs[19] = R.drawable.imgthumb20;
            AppConfig.frameUnlockFlags[19] = 1;
        }


        // Both static arrays are written under the keys FLAG and THUMB, in the format that
        // loadIntArray reads back.
        saveIntArray("FLAG", AppConfig.frameUnlockFlags);
        saveIntArray("THUMB", AppConfig.frameThumbs);

        // Records that at least one reward has been applied.
        PreferenceUtils.putBoolean(this, "ISUNLOCK", true);
    }

    final void showRewardedAd() {
        // When no ad is loaded the request is silently ignored.
        if (rewardedVideoAd.isLoaded()) {
            rewardedVideoAd.show();
        }
    }

    @Override
    protected void onResume() {
        // The rewarded ad is resumed along with the activity.
        rewardedVideoAd.resume(this);
        super.onResume();

        try {
            // A new adapter on every resume picks up flags and thumbnails changed by rewards while
            // the activity was paused.
            frameAdapter = new FrameGalleryAdapter(this, this, AppConfig.frameUnlockFlags, AppConfig.frameThumbs);
            frameRecycler.setAdapter(frameAdapter);

            // If any of flags 10 to 19 is set the list returns to its first position; flags 8 and
            // 9 are not checked here.
            if (AppConfig.frameUnlockFlags[10] == 1) {
                frameRecycler.scrollToPosition(0);
            }

            if (AppConfig.frameUnlockFlags[11] == 1) {
                frameRecycler.scrollToPosition(0);
            }

            if (AppConfig.frameUnlockFlags[12] == 1) {
                frameRecycler.scrollToPosition(0);
            }

            if (AppConfig.frameUnlockFlags[13] == 1) {
                frameRecycler.scrollToPosition(0);
            }

            if (AppConfig.frameUnlockFlags[14] == 1) {
                frameRecycler.scrollToPosition(0);
            }

            if (AppConfig.frameUnlockFlags[15] == 1) {
                frameRecycler.scrollToPosition(0);
            }

            if (AppConfig.frameUnlockFlags[16] == 1) {
                frameRecycler.scrollToPosition(0);
            }

            if (AppConfig.frameUnlockFlags[17] == 1) {
                frameRecycler.scrollToPosition(0);
            }

            if (AppConfig.frameUnlockFlags[18] == 1) {
                frameRecycler.scrollToPosition(0);
            }

            if (AppConfig.frameUnlockFlags[19] == 1) {
                frameRecycler.scrollToPosition(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //Add New ClipArt To Layout
    private void addClipArt(Drawable drw) {
        try {
            // The clip art receives the shared seek bar and menus so it can drive opacity and bar
            // visibility itself.
            clipArt = new ClipArt(this, drw, opacitySeekBar, navigationMenu, opacityLayout, shapeMenu, frameMenu, effectMenu);
            stickerLayer.addView(clipArt);
            isImageSelected = false;
            hasClipArt = true;

            // Clip-art ids start at 0 and rise by one for each clip art added.
            clipArt.setId(clipArtIdCounter++);
            clearAllControls();
            clipArt.setOnClickListener(new EditPanelToggleListener(this));

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //Clear Controls
    final void clearAllControls() {
        // Before any item exists this does nothing.
        if (hasText || hasShape || hasClipArt) {
            hideShapeControls();
            hideClipArtControls();
            hideStickerControls();
        }
    }

    //Clear ClipArt
    public void hideClipArtControls() {

        // Hide All ClipArt
        for (int i = 0; i < stickerLayer.getChildCount(); i++) {

            // Only ClipArt children are hidden; text stickers are handled by hideStickerControls.
            if (stickerLayer.getChildAt(i) instanceof ClipArt) {
                ((ClipArt) stickerLayer.getChildAt(i)).hideControls();
            }
        }
    }


    @Override
    protected void onDestroy() {
        // The ad is destroyed before super.onDestroy, while the activity is still a valid context.
        rewardedVideoAd.destroy(this);
        super.onDestroy();

        // The shared list is static, so clearing it lets the next EditActivity start with zero
        // photos and a fresh three-photo limit.
        if (ShapeStore.shapeItems.size() != 0) {

            ShapeStore.shapeItems.clear();

            currentBitmap = null;
            editableBitmap = null;
            isImageSelected = false;
            imageIndex = 0;
        }
    }

    private void initInterstitialAd() {
        // When the isAdVisible resource is false the ad is never created, and showInterstitialAd
        // checks the same flag before using it.
        if (getResources().getBoolean(R.bool.isAdVisible)) {
            interstitialAd = new InterstitialAd(activity);
            interstitialAd.setAdUnitId(getResources().getString(R.string.INTERSTIAL_ID));
            interstitialAd.loadAd(adRequest);
            interstitialAd.setAdListener(new EditAdListener(this));
        }
    }

    public void showInterstitialAd() {
        if (getResources().getBoolean(R.bool.isAdVisible)) {
            if (interstitialAd.isLoaded()) {
                interstitialAd.show();
            }
        }
    }

    /**
     * Stores the length under Count_key and each element under IntValue_key plus its index; for
     * example, key FLAG with three elements writes Count_FLAG=3 and IntValue_FLAG0 to
     * IntValue_FLAG2.
     */
    public void saveIntArray(String key, Integer[] value) {
        SharedPreferences prefs = getApplicationContext().getSharedPreferences("NAME", MODE_PRIVATE);
        SharedPreferences.Editor edit = prefs.edit();
        edit.putInt("Count_" + key, value.length);
        int i = 0;
        // Each Integer is unboxed to an int here, so a null element throws.
        for (int newInt : value) {
            edit.putInt("IntValue_" + key + i, newInt);
            i++;
        }
        // commit writes synchronously, so the values are stored before this method returns.
        edit.commit();
    }

    public Integer[] loadIntArray(String key) {
        SharedPreferences prefs = getApplicationContext().getSharedPreferences("NAME", MODE_PRIVATE);
        // A key that was never saved gives a count of 0 and an empty array.
        int size = prefs.getInt("Count_" + key, 0);
        Integer[] array = new Integer[size];
        for (int i = 0; i < size; i++)
            array[i] = prefs.getInt("IntValue_" + key + i, i);
        return array;
    }

    @Override
    public void onPause() {
        // The rewarded ad is paused before the activity pauses.
        rewardedVideoAd.pause(this);
        super.onPause();
    }
}
