/*
 * Picker screen that shows a grid of smileys from one of eight categories and returns the choice
 * to the screen that started it. Category buttons swap the grid adapter to another AppConfig array
 * and reset the selection. The Done menu item returns the category string and position with
 * RESULT_OK only when smileySelected is true. Nothing in this class sets smileySelected to true or
 * selectedPosition above -1. Both are package fields open to SmileyItemClickListener and
 * SmileyGridAdapter, which receive this activity.
 */
package creative.photo.frames.village.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.GridView;
import android.widget.ImageView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.standlib.imagetasklib.bitmaputils.ImageTaskMessages;

import creative.photo.frames.village.R;
import creative.photo.frames.village.utils.AppConfig;

public class SmileyActivity extends AppCompatActivity implements View.OnClickListener {
    Toolbar toolbar;
    GridView smileyGridView;
    SmileyGridAdapter smileyAdapter;
    ImageView cakeButton, cartoonButton, comicButton, emojiButton, faceButton, flowerButton
            , glassButton, loveButton;
    AdView bannerAdView;
    Activity activity;
    AdRequest adRequest;
    /**
     * Category code returned to the caller: "1" for cake through "8" for love, in button order.
     */
    String selectedCategory = "";
    /**
     * Guards the Done action. It is reset to false on every category switch, so a choice never
     * carries across categories.
     */
    boolean smileySelected = false;
    /**
     * -1 means nothing has been chosen in the current grid.
     */
    int selectedPosition = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Hides the status bar for this screen, and is set before the layout is inflated.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_smiley);

        initViews();
        activity = this;
        adRequest = new AdRequest.Builder().build();
        // Uses the AdRequest built on the line above; a banner loads only when isAdVisible is
        // true.
        loadBannerAd();

        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle("ADD SMILEY");
            toolbar.setTitleTextColor(Color.BLACK);
            toolbar.setNavigationIcon(ContextCompat.getDrawable(getApplicationContext(), R.drawable.ic_back_black_addtext));
            toolbar.setNavigationOnClickListener(new SmileyCloseListener(this));
        }

        // Starts on the cake category, matching code "1", before any button is tapped.
        selectedCategory = "1";
        // The first adapter is kept in smileyAdapter; later category switches create new adapters
        // without updating that field.
        smileyAdapter = new SmileyGridAdapter(this, getApplicationContext(), AppConfig.cakeSmileys);
        smileyGridView.setAdapter(smileyAdapter);
        smileyGridView.setOnItemClickListener(new SmileyItemClickListener(this));
    }

    private void initViews() {
        this.bannerAdView = findViewById(R.id.banner_adView);
        this.toolbar = findViewById(R.id.smiley_toolbar);
        this.smileyGridView = findViewById(R.id.gridview_smiley);
        this.cakeButton = findViewById(R.id.btn_cakeSMILEY);
        this.cartoonButton = findViewById(R.id.btn_cartoonSMILEY);
        this.comicButton = findViewById(R.id.btn_comicSMILEY);
        this.emojiButton = findViewById(R.id.btn_emojiSMILEY);
        this.faceButton = findViewById(R.id.btn_faceSMILEY);
        this.flowerButton = findViewById(R.id.btn_flowerSMILEY);
        this.glassButton = findViewById(R.id.btn_glassSMILEY);
        this.loveButton = findViewById(R.id.btn_loveSMILEY);

        this.cakeButton.setOnClickListener(this);
        this.cartoonButton.setOnClickListener(this);
        this.comicButton.setOnClickListener(this);
        this.emojiButton.setOnClickListener(this);
        this.faceButton.setOnClickListener(this);
        this.flowerButton.setOnClickListener(this);
        this.glassButton.setOnClickListener(this);
        this.loveButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_cakeSMILEY:
                // Each case sets the category code, clears the selection and installs a fresh
                // adapter over that category's array. Tapping the current category again also
                // clears the selection.
                selectedCategory = "1";
                selectedPosition = -1;
                smileySelected = false;
                smileyGridView.setAdapter(new SmileyGridAdapter(this, getApplicationContext(), AppConfig.cakeSmileys));
                break;
            case R.id.btn_cartoonSMILEY:
                selectedCategory = "2";
                selectedPosition = -1;
                smileySelected = false;
                smileyGridView.setAdapter(new SmileyGridAdapter(this, getApplicationContext(), AppConfig.cartoonSmileys));
                break;
            case R.id.btn_comicSMILEY:
                selectedCategory = "3";
                selectedPosition = -1;
                smileySelected = false;
                smileyGridView.setAdapter(new SmileyGridAdapter(this, getApplicationContext(), AppConfig.comicSmileys));
                break;
            case R.id.btn_emojiSMILEY:
                selectedCategory = "4";
                selectedPosition = -1;
                smileySelected = false;
                smileyGridView.setAdapter(new SmileyGridAdapter(this, getApplicationContext(), AppConfig.emojiSmileys));
                break;
            case R.id.btn_faceSMILEY:
                selectedCategory = "5";
                selectedPosition = -1;
                smileySelected = false;
                smileyGridView.setAdapter(new SmileyGridAdapter(this, getApplicationContext(), AppConfig.faceSmileys));
                break;
            case R.id.btn_flowerSMILEY:
                selectedCategory = "6";
                selectedPosition = -1;
                smileySelected = false;
                smileyGridView.setAdapter(new SmileyGridAdapter(this, getApplicationContext(), AppConfig.flowerSmileys));
                break;
            case R.id.btn_glassSMILEY:
                selectedCategory = "7";
                selectedPosition = -1;
                smileySelected = false;
                smileyGridView.setAdapter(new SmileyGridAdapter(this, getApplicationContext(), AppConfig.glassSmileys));
                break;
            case R.id.btn_loveSMILEY:
                selectedCategory = "8";
                selectedPosition = -1;
                smileySelected = false;
                smileyGridView.setAdapter(new SmileyGridAdapter(this, getApplicationContext(), AppConfig.loveSmileys));
                break;
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflates smiley_menu, which supplies the smiley_done item handled below.
        getMenuInflater().inflate(R.menu.smiley_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.smiley_done:
                // Without a selection the screen stays open and shows a message; the item is
                // consumed either way by returning true.
                if (smileySelected) {
                    Intent intent = new Intent();
                    // The result carries the category string under CATAGORY_NAME and the int
                    // position under SELECT_SMILEY_POSITION.
                    intent.putExtra("CATAGORY_NAME", selectedCategory);
                    intent.putExtra("SELECT_SMILEY_POSITION", selectedPosition);
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                } else {
                    ImageTaskMessages.show(getApplicationContext(), "Select Atleast 1 Smiley");
                }
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onBackPressed() {
        // Back returns no result intent, so the caller sees RESULT_CANCELED unless setResult was
        // called earlier.
        super.onBackPressed();
        finish();
    }

    private void loadBannerAd() {
        if (getResources().getBoolean(R.bool.isAdVisible)) {
            bannerAdView.loadAd(adRequest);
            bannerAdView.setAdListener(new SmileyAdListener(this));
        }
    }

}
