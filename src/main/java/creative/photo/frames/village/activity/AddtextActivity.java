/*
 * Runs a screen where the user types text and picks a font, a solid color, a gradient or a pattern
 * for it, shows the result on a preview TextView, and returns the choices to the caller in a
 * result intent. onCreate finds the views and builds three scrolling pickers: fonts from
 * ShapeStore.styleFonts, solid colors from ColorPalette, and tiles from the static
 * ShapeStore.patterns list. A single onClick dispatcher toggles which picker panel is visible.
 * Picks are stored in fields such as textColor, shaderPos and the shaderEnabled and patternEnabled
 * flags, and the done menu item copies those fields into the result. populatePatterns must run
 * before setupPatternList, because the tile row is built from the list that populatePatterns
 * fills.
 */
package creative.photo.frames.village.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import creative.photo.frames.village.R;
import creative.photo.frames.village.ShapeUtils.ValueHolder;
import creative.photo.frames.village.utils.ColorPalette;
import creative.photo.frames.village.utils.ShapeStore;

/**
 * The activity is its own click listener, so every static button registered in initViews goes
 * through the single switch in onClick. Font entries, color swatches and pattern tiles are created
 * in code and get their own listener objects instead.
 */
public class AddtextActivity extends AppCompatActivity implements View.OnClickListener {

    AdView bannerAdView;
    /**
     * Built once in onCreate before loadAdIfVisible runs, because that method passes it to loadAd.
     */
    AdRequest adRequest;

    Activity activity;
    /**
     * backColorPlatterButton closes the solid-color panel. backMultiColorPlatterButton switches
     * from the gradient panel back to the solid-color panel.
     */
    ImageView backColorPlatterButton, backMultiColorPlatterButton;
    /**
     * Each gradient button maps to a fixed index from 0 to 13 in onClick, and applyShader uses
     * that index to pick a ColorPalette gradient.
     */
    ImageView multiColorSelectButton, cyanLightGreenColorButton,
            rainbowColorButton, yellowOrangeColorButton, redBlueColorButton, orangePinkColorButton, tealGreyColorButton, cyanBlueColorButton,
            yellowGreenColorButton, ltBlueGreenColorButton, dpOrangeBlueGreyColorButton, dpOrangePurpleColorButton, tealPinkColorButton,
            purpleOrangeColorButton, tealLightBlueColorButton;

    /**
     * These two panels alternate: onClick shows at most one of them at a time, through the
     * multi-color select button and its back button.
     */
    LinearLayout colorPlatterLayout, multiColorPlatterLayout;
    ImageView addNewTextButton, setStyleTextButton, setColorTextButton, setPatternTextButton;
    /**
     * Only one of these three pickers is meant to be open at once; each toggle in onClick hides
     * the other two.
     */
    HorizontalScrollView styleScrollView, colorScrollView, patternScrollView;
    Toolbar toolbar;
    //Global values
    EditText editText;
    TextView previewText;
    /**
     * Indices returned in the result intent. Both start at 0, which matches the first font that
     * onCreate applies to the preview.
     */
    int typefacePos, patternPos;
    /**
     * The last solid color chosen through applyTextColor. It stays 0 until that method runs.
     */
    int textColor;
    String defaultText = "hello";
    /**
     * shaderEnabled and patternEnabled exclude each other: applyShader clears patternEnabled, and
     * applyTextColor clears both. The result intent reports both flags so the receiver knows which
     * style applies.
     */
    boolean shaderEnabled = false;
    boolean patternEnabled = false;
    /**
     * The index of the gradient last applied. It defaults to 0 (rainbow), but that value only
     * matters when shaderEnabled is true.
     */
    int shaderPos = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fullscreen flags are set before setContentView so the layout is inflated into a
        // window that has no status bar.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_addtext);

        // initViews must run first, because every setup method below writes into views it looks
        // up. For example, loadAdIfVisible needs bannerAdView, and the pickers need their scroll
        // views.
        initViews();
        activity = this;
        adRequest = new AdRequest.Builder().build();
        loadAdIfVisible();
        setupStyleList();
        setupColorSwatches();
        // Fills the shared pattern list before setupPatternList reads it. If the order were
        // reversed, the first visit would show an empty tile row.
        populatePatterns();
        setupPatternList();

        setSupportActionBar(toolbar);
        if( getSupportActionBar() != null ) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle("ADD TEXT");
            toolbar.setTitleTextColor(Color.BLACK);
            Drawable backArrow = ContextCompat.getDrawable(getApplicationContext(), R.drawable.ic_back_black_addtext);
            toolbar.setNavigationIcon(backArrow);
            toolbar.setNavigationOnClickListener(new AddtextFinishListener(this));
        }

        // Shows the preview in the first style font at startup, matching the default typefacePos
        // of 0.
        previewText.setTypeface(Typeface.createFromAsset(getAssets(), "style/" + ShapeStore.styleFonts[0]));
    }


    /**
     * Looks up every widget in activity_addtext and registers this activity as the click listener
     * for all the static buttons. The onClick switch relies on these ids.
     */
    private void initViews() {
        bannerAdView = findViewById(R.id.banner_adView);
        toolbar = findViewById(R.id.addtext_toolbar);

        colorPlatterLayout = findViewById(R.id.layout_colorplatteADDTEXT);
        multiColorPlatterLayout = findViewById(R.id.layout_multicolorplatteADDTEXT);

        //Color platter layout
        backColorPlatterButton = findViewById(R.id.btn_backcolorplatterADDTEXT);
        backMultiColorPlatterButton = findViewById(R.id.btn_backmulticolorplatterADDTEXT);
        multiColorSelectButton = findViewById(R.id.btn_multicolorcolorselectADDTEXT);
        rainbowColorButton = findViewById(R.id.btn_rainbowcolorADDTEXT);
        yellowOrangeColorButton = findViewById(R.id.btn_yelloworangecolorADDTEXT);
        redBlueColorButton = findViewById(R.id.btn_redbluecolorADDTEXT);
        orangePinkColorButton = findViewById(R.id.btn_orangepinkcolorADDTEXT);
        tealGreyColorButton = findViewById(R.id.btn_tealgreycolorADDTEXT);
        cyanBlueColorButton = findViewById(R.id.btn_cyanbluecolorADDTEXT);
        yellowGreenColorButton = findViewById(R.id.btn_yellowgreencolorADDTEXT);
        ltBlueGreenColorButton = findViewById(R.id.btn_ltbluegreencolorADDTEXT);
        dpOrangeBlueGreyColorButton = findViewById(R.id.btn_dporangebluegreycolorADDTEXT);
        dpOrangePurpleColorButton = findViewById(R.id.btn_dporangepurplecolorADDTEXT);
        tealPinkColorButton = findViewById(R.id.btn_tealpinkcolorADDTEXT);
        purpleOrangeColorButton = findViewById(R.id.btn_purpleorangecolorADDTEXT);
        tealLightBlueColorButton = findViewById(R.id.btn_teallightbluecolorADDTEXT);
        cyanLightGreenColorButton = findViewById(R.id.btn_cyanlightgreencolorADDTEXT);

        rainbowColorButton.setOnClickListener(this);
        yellowOrangeColorButton.setOnClickListener(this);
        redBlueColorButton.setOnClickListener(this);
        orangePinkColorButton.setOnClickListener(this);
        tealGreyColorButton.setOnClickListener(this);
        cyanBlueColorButton.setOnClickListener(this);
        yellowGreenColorButton.setOnClickListener(this);
        ltBlueGreenColorButton.setOnClickListener(this);
        dpOrangeBlueGreyColorButton.setOnClickListener(this);
        dpOrangePurpleColorButton.setOnClickListener(this);
        tealPinkColorButton.setOnClickListener(this);
        purpleOrangeColorButton.setOnClickListener(this);
        tealLightBlueColorButton.setOnClickListener(this);
        cyanLightGreenColorButton.setOnClickListener(this);

        //Main layout
        addNewTextButton = findViewById(R.id.btn_addnewtext);
        setStyleTextButton = findViewById(R.id.btn_setstyletext);
        setColorTextButton = findViewById(R.id.btn_setcolortext);
        setPatternTextButton = findViewById(R.id.btn_setpatterntext);
        previewText = findViewById(R.id.txt_previewtext);
        patternScrollView = findViewById(R.id.hscrollview_pattern);
        colorScrollView = findViewById(R.id.hscrollview_color);
        styleScrollView = findViewById(R.id.hscrollview_style);

        addNewTextButton.setOnClickListener(this);
        setStyleTextButton.setOnClickListener(this);
        setColorTextButton.setOnClickListener(this);
        setPatternTextButton.setOnClickListener(this);
        backColorPlatterButton.setOnClickListener(this);
        backMultiColorPlatterButton.setOnClickListener(this);
        multiColorSelectButton.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        // The gradient cases all follow one pattern. Each sets shaderEnabled first, because
        // applyShader does nothing while that flag is false, then records the index in shaderPos
        // for the result intent. For example, tapping the red-blue button stores 2 and draws
        // ColorPalette.redBlueColors().
        switch (v.getId()) {
            case R.id.btn_multicolorcolorselectADDTEXT:
                // The switch to the gradient panel only happens while the solid-color panel is
                // showing, which is the panel that holds this button.
                if (colorPlatterLayout.getVisibility() == View.VISIBLE) {
                    colorPlatterLayout.setVisibility(View.GONE);
                    multiColorPlatterLayout.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.btn_backmulticolorplatterADDTEXT:
                if (multiColorPlatterLayout.getVisibility() == View.VISIBLE) {
                    multiColorPlatterLayout.setVisibility(View.GONE);
                    colorPlatterLayout.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.btn_rainbowcolorADDTEXT:
                shaderEnabled = true;
                shaderPos = 0;
                applyShader(0);
                break;
            case R.id.btn_yelloworangecolorADDTEXT:
                shaderEnabled = true;
                shaderPos = 1;
                applyShader(1);
                break;
            case R.id.btn_redbluecolorADDTEXT:
                shaderEnabled = true;
                shaderPos = 2;
                applyShader(2);
                break;
            case R.id.btn_orangepinkcolorADDTEXT:
                shaderEnabled = true;
                shaderPos = 3;
                applyShader(3);
                break;
            case R.id.btn_tealgreycolorADDTEXT:
                shaderEnabled = true;
                shaderPos = 4;
                applyShader(4);
                break;
            case R.id.btn_cyanbluecolorADDTEXT:
                shaderEnabled = true;
                shaderPos = 5;
                applyShader(5);
                break;
            case R.id.btn_yellowgreencolorADDTEXT:
                shaderEnabled = true;
                shaderPos = 6;
                applyShader(6);
                break;
            case R.id.btn_ltbluegreencolorADDTEXT:
                shaderEnabled = true;
                shaderPos = 7;
                applyShader(7);
                break;
            case R.id.btn_dporangebluegreycolorADDTEXT:
                shaderEnabled = true;
                shaderPos = 8;
                applyShader(8);
                break;
            case R.id.btn_dporangepurplecolorADDTEXT:
                shaderEnabled = true;
                shaderPos = 9;
                applyShader(9);
                break;
            case R.id.btn_tealpinkcolorADDTEXT:
                shaderEnabled = true;
                shaderPos = 10;
                applyShader(10);
                break;
            case R.id.btn_purpleorangecolorADDTEXT:
                shaderEnabled = true;
                shaderPos = 11;
                applyShader(11);
                break;
            case R.id.btn_teallightbluecolorADDTEXT:
                shaderEnabled = true;
                shaderPos = 12;
                applyShader(12);
                break;
            case R.id.btn_cyanlightgreencolorADDTEXT:
                shaderEnabled = true;
                shaderPos = 13;
                applyShader(13);
                break;
            case R.id.btn_backcolorplatterADDTEXT:
                // Hides only the solid-color panel. The gradient panel is left as it is, and it is
                // normally already hidden whenever this button is visible.
                colorPlatterLayout.setVisibility(View.GONE);
                break;
            case R.id.btn_addnewtext:
                showAddTextDialog();
                break;
            case R.id.btn_setstyletext:
                // Each toggle opens its own panel and closes the others, so only one picker is
                // visible. A second tap closes everything, including both color panels.
                if (styleScrollView.getVisibility() == View.GONE) {
                    styleScrollView.setVisibility(View.VISIBLE);
                    colorPlatterLayout.setVisibility(View.GONE);
                    multiColorPlatterLayout.setVisibility(View.GONE);
                    patternScrollView.setVisibility(View.GONE);

                } else {
                    styleScrollView.setVisibility(View.GONE);
                    colorPlatterLayout.setVisibility(View.GONE);
                    multiColorPlatterLayout.setVisibility(View.GONE);
                    patternScrollView.setVisibility(View.GONE);
                }
                break;
            case R.id.btn_setcolortext:
                // The gradient panel is always closed first, so this button toggles only the
                // solid-color panel. If the gradient panel was open, the solid-color panel is GONE
                // at this point, and the tap reopens the solid palette.
                multiColorPlatterLayout.setVisibility(View.GONE);
                if (colorPlatterLayout.getVisibility() == View.GONE) {
                    colorPlatterLayout.setVisibility(View.VISIBLE);
                    patternScrollView.setVisibility(View.GONE);
                    styleScrollView.setVisibility(View.GONE);
                } else {
                    colorPlatterLayout.setVisibility(View.GONE);
                    patternScrollView.setVisibility(View.GONE);
                    styleScrollView.setVisibility(View.GONE);
                }
                break;
            case R.id.btn_setpatterntext:
                if (patternScrollView.getVisibility() == View.GONE) {
                    patternScrollView.setVisibility(View.VISIBLE);
                    colorPlatterLayout.setVisibility(View.GONE);
                    multiColorPlatterLayout.setVisibility(View.GONE);
                    styleScrollView.setVisibility(View.GONE);
                } else {
                    patternScrollView.setVisibility(View.GONE);
                    colorPlatterLayout.setVisibility(View.GONE);
                    multiColorPlatterLayout.setVisibility(View.GONE);
                    styleScrollView.setVisibility(View.GONE);
                }
                break;
        }
    }


    /**
     * Builds one horizontal row with an entry for each font in ShapeStore.styleFonts. Each entry
     * reads "Style" rendered in that font, so the user sees what the font looks like. Entry i gets
     * a FontClickListener holding index i. Any failure, such as a missing font asset, is printed,
     * and no row is added.
     */
    private void setupStyleList() {
        try {
            LinearLayout linearLayout = new LinearLayout(this);
            linearLayout.setOrientation(LinearLayout.HORIZONTAL);
            linearLayout.setGravity(Gravity.CENTER);

            for (int i = 0; i < ShapeStore.styleFonts.length; i++) {
                TextView fontTextView = new TextView(this);
                linearLayout.addView(fontTextView);
                fontTextView.setText("Style");
                fontTextView.setTextColor(Color.BLACK);
                fontTextView.setTextSize(24);
                fontTextView.setTypeface(Typeface.createFromAsset(getAssets(), "style/"
                        + ShapeStore.styleFonts[i]));
                fontTextView.setPadding(20, 8, 20, 8);
                // The grey background goes on the whole row, not on each entry. Setting it again
                // on every pass through the loop gives the same result.
                linearLayout.setBackgroundColor(Color.parseColor("#bcbcbc"));
                fontTextView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                fontTextView.setOnClickListener(new FontClickListener(this, i));
            }
            styleScrollView.addView(linearLayout);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds one swatch for each color in ColorPalette.getColors(). Each swatch is the img_color
     * drawable tinted with MULTIPLY, so the shown color is that drawable's pixels multiplied by
     * the palette color. The color int is kept as the view's tag and its index as the view id, for
     * the TagClickListener to read. If the palette is empty, no row is added at all.
     */
    private void setupColorSwatches() {
        try {
            if (!ColorPalette.getColors().isEmpty()) {
                LinearLayout linearLayout = new LinearLayout(this);
                linearLayout.setOrientation(LinearLayout.HORIZONTAL);
                for (int i = 0; i < ColorPalette.getColors().size(); i++) {
                    ImageView swatch = new ImageView(this);
                    swatch.setId(i);
                    swatch.setTag(ColorPalette.getColors().get(i));
                    swatch.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    swatch.setImageResource(R.drawable.img_color);
                    swatch.setColorFilter(new PorterDuffColorFilter(ColorPalette.getColors().get(i), PorterDuff.Mode.MULTIPLY));
                    linearLayout.addView(swatch);
                    swatch.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
                    swatch.setOnClickListener(new TagClickListener(this));
                }
                colorScrollView.addView(linearLayout);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Sets a solid text color. If a gradient or pattern was active, the paint's shader is removed
     * first and both flags are cleared; otherwise the shader would keep covering the color, and
     * the result intent would still report the old style. In both branches textColor is updated,
     * so the done action returns the new color.
     */
    final void applyTextColor(int color) {
        try {
            if (shaderEnabled || patternEnabled) {
                previewText.getPaint().setShader(null);
                previewText.setTextColor(color);
                textColor = color;
                shaderEnabled = false;
                patternEnabled = false;
            } else {
                previewText.setTextColor(color);
                textColor = color;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Builds one 100x100 tile for each entry in ShapeStore.patterns. The image comes from
     * decodeScaledResource with a 90x90 target, using the value each holder carries;
     * populatePatterns builds those holders from drawable ids. Tile i gets a ShaderClickListener
     * holding index i.
     */
    private void setupPatternList() {
        try {
            LinearLayout linearLayout = new LinearLayout(this);
            linearLayout.setOrientation(LinearLayout.HORIZONTAL);
            for (int i = 0; i < ShapeStore.patterns.size(); i++) {
                ImageView patternTile = new ImageView(this);
                patternTile.setScaleType(ImageView.ScaleType.CENTER_CROP);
                // Decoding at a reduced size keeps the 52 thumbnails small in memory, instead of
                // loading each pattern image at full size.
                patternTile.setImageBitmap(ShapeStore.decodeScaledResource(getResources(), ShapeStore.patterns.get(i).getValue(), 90, 90));
                linearLayout.addView(patternTile);
                patternTile.setLayoutParams(new LinearLayout.LayoutParams(100, 100));
                patternTile.setOnClickListener(new ShaderClickListener(this, i));
            }
            patternScrollView.addView(linearLayout);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.addtext_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean retVal;
        // Only the done item is handled here. Other items, such as the toolbar home button, fall
        // through to the default handling.
        switch (item.getItemId()) {
            case R.id.addtext_done:
                Intent intent = new Intent();
                // The keys are the contract with whatever started this activity for a result. Both
                // the shader and pattern positions are always sent, and the two flags tell the
                // receiver which one applies. When neither flag is set, TEXT_COLOR is what
                // applies.
                intent.putExtra("TEXT", previewText.getText().toString());
                intent.putExtra("TEXT_COLOR", textColor);
                intent.putExtra("TEXT_TYPEFACE_POS", typefacePos);
                intent.putExtra("TEXT_PATTERN_POS", patternPos);
                intent.putExtra("TEXT_PATTERN_ENABLED", patternEnabled);
                intent.putExtra("TEXT_SHADER_POS", shaderPos);
                intent.putExtra("TEXT_SHADER_ENABLED", shaderEnabled);
                // RESULT_OK is set before finish, so the caller receives this intent. Leaving
                // through the back button instead sends no data.
                setResult(Activity.RESULT_OK, intent);
                finish();
                retVal = true;
                break;
            default:
                retVal = super.onOptionsItemSelected(item);
                break;
        }
        return retVal;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();

    }


    /**
     * ShapeStore.patterns is a static list shared with the rest of the program, so it outlives
     * this activity. The isEmpty guard fills it with the 52 pattern drawables only once, and
     * reopening the screen does not add duplicates. Index i in this list is the index that
     * setupPatternList hands to each tile.
     */
    private void populatePatterns() {
        try {
            if (ShapeStore.patterns.isEmpty()) {
                ShapeStore.patterns.add(new ValueHolder(R.drawable.pattern1));
                ShapeStore.patterns.add(new ValueHolder(R.drawable.pattern2));
                ShapeStore.patterns.add(new ValueHolder(R.drawable.pattern3));
                ShapeStore.patterns.add(new ValueHolder(R.drawable.pattern4));
                ShapeStore.patterns.add(new ValueHolder(R.drawable.pattern5));
                ShapeStore.patterns.add(new ValueHolder(R.drawable.pattern6));
                ShapeStore.patterns.add(new ValueHolder(R.drawable.pattern7));
                ShapeStore.patterns.add(new ValueHolder(R.drawable.pattern8));
                ShapeStore.patterns.add(new ValueHolder(R.drawable.pattern9));
                ShapeStore.patterns.add(new ValueHolder(R.drawable.pattern10));
                ShapeStore.patterns.add(new ValueHolder(R.drawable.pattern11));
                ShapeStore.patterns.add(new ValueHolder(R.drawable.pattern12));
                ShapeStore.patterns.add(new ValueHolder(R.drawable.pattern13));
                ShapeStore.patterns.add(new ValueHolder(R.drawable.pattern14));
                ShapeStore.patterns.add(new ValueHolder(R.drawable.pattern15));
                ShapeStore.patterns.add(new ValueHolder(R.drawable.pattern16));
                ShapeStore.patterns.add(new ValueHolder(R.drawable.pattern17));
                ShapeStore.patterns.add(new ValueHolder(R.drawable.pattern18));
                ShapeStore.patterns.add(new ValueHolder(R.drawable.pattern19));
                ShapeStore.patterns.add(new ValueHolder(R.drawable.pattern20));
                ShapeStore.patterns.add(new ValueHolder(R.drawable.pattern21));
                ShapeStore.patterns.add(new ValueHolder(R.drawable.pattern22));
                ShapeStore.patterns.add(new ValueHolder(R.drawable.pattern23));
                ShapeStore.patterns.add(new ValueHolder(R.drawable.pattern24));
                ShapeStore.patterns.add(new ValueHolder(R.drawable.pattern25));
                ShapeStore.patterns.add(new ValueHolder(R.drawable.pattern26));
                ShapeStore.patterns.add(new ValueHolder(R.drawable.pattern27));
                ShapeStore.patterns.add(new ValueHolder(R.drawable.pattern28));
                ShapeStore.patterns.add(new ValueHolder(R.drawable.pattern29));
                ShapeStore.patterns.add(new ValueHolder(R.drawable.pattern30));
                ShapeStore.patterns.add(new ValueHolder(R.drawable.pattern31));
                ShapeStore.patterns.add(new ValueHolder(R.drawable.pattern32));
                ShapeStore.patterns.add(new ValueHolder(R.drawable.pattern33));
                ShapeStore.patterns.add(new ValueHolder(R.drawable.pattern34));
                ShapeStore.patterns.add(new ValueHolder(R.drawable.pattern35));
                ShapeStore.patterns.add(new ValueHolder(R.drawable.pattern36));
                ShapeStore.patterns.add(new ValueHolder(R.drawable.pattern37));
                ShapeStore.patterns.add(new ValueHolder(R.drawable.pattern38));
                ShapeStore.patterns.add(new ValueHolder(R.drawable.pattern39));
                ShapeStore.patterns.add(new ValueHolder(R.drawable.pattern40));
                ShapeStore.patterns.add(new ValueHolder(R.drawable.pattern41));
                ShapeStore.patterns.add(new ValueHolder(R.drawable.pattern42));
                ShapeStore.patterns.add(new ValueHolder(R.drawable.pattern43));
                ShapeStore.patterns.add(new ValueHolder(R.drawable.pattern44));
                ShapeStore.patterns.add(new ValueHolder(R.drawable.pattern45));
                ShapeStore.patterns.add(new ValueHolder(R.drawable.pattern46));
                ShapeStore.patterns.add(new ValueHolder(R.drawable.pattern47));
                ShapeStore.patterns.add(new ValueHolder(R.drawable.pattern48));
                ShapeStore.patterns.add(new ValueHolder(R.drawable.pattern49));
                ShapeStore.patterns.add(new ValueHolder(R.drawable.pattern50));
                ShapeStore.patterns.add(new ValueHolder(R.drawable.pattern51));
                ShapeStore.patterns.add(new ValueHolder(R.drawable.pattern52));

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Shows a dialog with one text field for new preview text. The EditText is kept in the
     * editText field, where the OK and CANCEL listener objects, which are given this activity, can
     * reach it.
     */
    final void showAddTextDialog() {
        try {
            // The view is inflated with no parent, because the dialog becomes its container
            // through setView.
            final View dialogView = LayoutInflater.from(this).inflate(R.layout.addtext_edittext, null);
            AlertDialog.Builder dialog = new AlertDialog.Builder(this, R.style.AlertNativeStyle);
            dialog.setTitle("Add New Text");
            dialog.setView(dialogView);
            editText = dialogView.findViewById(R.id.edt_addtext);
            editText.requestFocus();
            editText.setHint("Enter Text");
            editText.setTextColor(Color.parseColor("#4d6571"));
            dialog.setPositiveButton("OK", new TextInputOkListener(this));
            dialog.setNegativeButton("CANCEL", new TextInputCancelListener(this));
            dialog.create().show();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Draws the preview text with a gradient chosen by tag, which runs from 0 to 13 and matches
     * shaderPos. It has an effect only while shaderEnabled is true; onClick sets that flag before
     * every call. The gradient is applied as a shader on the text paint, so it replaces any solid
     * color or pattern for drawing.
     */
    public void applyShader(int tag) {
        int[] colors = new int[0];
        try {
            if (shaderEnabled) {
                // A gradient replaces the pattern, as a pattern replaces the gradient.
                patternEnabled = false;
                if (tag == 0) {
                    colors = ColorPalette.rainbowColors();
                } else if (tag == 1) {
                    colors = ColorPalette.yellowOrangeColors();
                } else if (tag == 2) {
                    colors = ColorPalette.redBlueColors();
                } else if (tag == 3) {
                    colors = ColorPalette.orangePinkColors();
                } else if (tag == 4) {
                    colors = ColorPalette.tealGreyColors();
                } else if (tag == 5) {
                    colors = ColorPalette.cyanBlueColors();
                } else if (tag == 6) {
                    colors = ColorPalette.yellowGreenColors();
                } else if (tag == 7) {
                    colors = ColorPalette.ltBlueGreenColors();
                } else if (tag == 8) {
                    colors = ColorPalette.dpOrangeBlueGreyColors();
                } else if (tag == 9) {
                    colors = ColorPalette.dpOrangePurpleColors();
                } else if (tag == 10) {
                    colors = ColorPalette.tealPinkColors();
                } else if (tag == 11) {
                    colors = ColorPalette.purpleOrangeColors();
                } else if (tag == 12) {
                    colors = ColorPalette.tealLightBlueColors();
                } else if (tag == 13) {
                    colors = ColorPalette.cyanLightGreenColors();
                }

                // The gradient runs down the y axis over 150 pixels, with colors spaced evenly
                // because positions is null. MIRROR reflects it outside that span. With the
                // 180-degree turn about the origin, a row at y=225 samples t=-1.5, which mirrors
                // to 0.5, the middle of the color list.
                Shader textShader = new LinearGradient(0, 0, 0, 150, colors,
                        null, Shader.TileMode.MIRROR);
                Matrix matrix = new Matrix();
                matrix.setRotate(180);
                textShader.setLocalMatrix(matrix);
                // Switches the preview to a software layer drawn with its own text paint, so the
                // shader on that paint is used when the view renders.
                previewText.setLayerType(View.LAYER_TYPE_SOFTWARE, previewText.getPaint());
                // The text is written back before the new shader is set on the paint, so the next
                // draw uses the gradient.
                setPreviewText(previewText.getText().toString());
                previewText.getPaint().setShader(textShader);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Replaces the preview text when the given text is not empty. An empty string rewrites the
     * current text, so empty input leaves the preview unchanged. A null argument throws in equals,
     * is caught, and only prints the stack trace.
     */
    void setPreviewText(String text) {
        try {
            if (!text.equals("")) {
                previewText.setText(text);
            } else {
                String oldText = previewText.getText().toString();
                previewText.setText(oldText);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }



    /**
     * Skipping the load when the flag is off leaves the banner view unused; it is not hidden here.
     */
    private void loadAdIfVisible() {
        // Ads are loaded only when enabled by the isAdVisible resource flag.
        if (!getResources().getBoolean(R.bool.isAdVisible)) {
            return;
        }
        // Start loading the ad in the background.
        bannerAdView.loadAd(adRequest);
        bannerAdView.setAdListener(new AddtextAdListener(this));
    }
}
