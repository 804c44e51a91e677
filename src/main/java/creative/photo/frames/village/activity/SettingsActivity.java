/*
 * Settings screen that links out to rating, more-apps, privacy and social pages, and lists
 * recommended apps. onCreate wires the views, then builds one AdRequest and loads an interstitial
 * ad when the isAdVisible resource is true. Leaving by the back key shows that ad if it has
 * loaded. Each link button acts only when ConnectivityReceiver reports a connection, and
 * onAdsLoaded fills the recommended list when a non-null list arrives.
 */
package creative.photo.frames.village.activity;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import creative.photo.frames.village.R;
import creative.photo.frames.village.MitUtils.AdClickTracker;
import creative.photo.frames.village.MitUtils.AdsGridServiceUtils.AdItem;
import creative.photo.frames.village.MitUtils.AdsGridServiceUtils.AdsGridAdapter;
import creative.photo.frames.village.MitUtils.AdsGridServiceUtils.AdsLoadListener;
import creative.photo.frames.village.MitUtils.AdsGridServiceUtils.ListAdsLoader;
import creative.photo.frames.village.utils.ConnectivityReceiver;
import creative.photo.frames.village.utils.SocialShareUtils;

import java.util.ArrayList;

public class SettingsActivity extends AppCompatActivity implements View.OnClickListener
        , AdsLoadListener {

    Toolbar toolbar;
    TextView rateNowButton, moreAppsButton, privacyButton;
    ImageView facebookButton, twitterButton, whatsappButton, instagramButton;
    ListAdsLoader adsListHelper;
    LinearLayout recommendedLayout;
    ListView recommendedList;
    InterstitialAd interstitialAd;
    AdRequest adRequest;

    Activity activity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);

        // initViews can run before activity is set, because its listeners are built with this
        // rather than with the field.
        initViews();
        // activity and adRequest must be set before loadInterstitialAd, which passes both to the
        // ad. Moving these lines below that call would hand it nulls.
        activity = this;
        adRequest = new AdRequest.Builder().build();
        loadInterstitialAd();

        setSupportActionBar(toolbar);
        adsListHelper = new ListAdsLoader(activity);

        // Title, colour, back icon and close listener are applied only when the action bar exists.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle("Settings");
            toolbar.setTitleTextColor(Color.BLACK);
            toolbar.setNavigationIcon(ContextCompat.getDrawable(getApplicationContext(), R.drawable.ic_back_black_addtext));
            toolbar.setNavigationOnClickListener(new SettingsCloseListener(this));
        }
    }

    private void initViews() {
        this.toolbar = findViewById(R.id.setting_toolbar);
        this.rateNowButton = findViewById(R.id.btn_ratenowST);
        this.moreAppsButton = findViewById(R.id.btn_moreappsST);
        this.privacyButton = findViewById(R.id.btn_privacyST);
        this.facebookButton = findViewById(R.id.btn_facebookST);
        this.twitterButton = findViewById(R.id.btn_twitterST);
        this.whatsappButton = findViewById(R.id.btn_whatsappST);
        this.instagramButton = findViewById(R.id.btn_instagramST);
        this.recommendedLayout = findViewById(R.id.layout_recommendedappST);
        this.recommendedList = findViewById(R.id.list_recommendedapps);

        this.rateNowButton.setOnClickListener(this);
        this.moreAppsButton.setOnClickListener(this);
        this.facebookButton.setOnClickListener(this);
        this.twitterButton.setOnClickListener(this);
        this.whatsappButton.setOnClickListener(this);
        this.instagramButton.setOnClickListener(this);
        // Privacy has its own listener, so onClick has no case for it.
        this.privacyButton.setOnClickListener(new PrivacyPolicyListener(this));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_ratenowST:
                // Offline taps on any of these buttons are ignored without a message.
                if (ConnectivityReceiver.isConnected()) {
                    AdClickTracker.rateApp(activity);
                }
                break;
            case R.id.btn_moreappsST:
                if (ConnectivityReceiver.isConnected()) {
                    AdClickTracker.openMoreApps(activity);
                }
                break;
            case R.id.btn_facebookST:
                if (ConnectivityReceiver.isConnected()) {
                    SocialShareUtils.openFacebook(activity);
                }
                break;
            case R.id.btn_twitterST:
                if (ConnectivityReceiver.isConnected()) {
                    SocialShareUtils.openTwitter(activity);
                }
                break;
            case R.id.btn_whatsappST:
                if (ConnectivityReceiver.isConnected()) {
                    SocialShareUtils.openWhatsapp(activity);
                }
                break;
            case R.id.btn_instagramST:
                if (ConnectivityReceiver.isConnected()) {
                    SocialShareUtils.openInstagram(activity);
                }
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // The ad is shown after super.onBackPressed, and finish is called either way. With no
        // loaded ad, the screen just closes.
        super.onBackPressed();
        showInterstitialAd();
        finish();
    }

    //loads array of app list in ListView
    @Override
    public void onAdsLoaded(ArrayList<AdItem> list) {
        // A null list leaves the section as it was. Otherwise the section is made visible, and the
        // list reuses AdsGridAdapter with the ads_listitem layout.
        if (list != null) {
            recommendedLayout.setVisibility(View.VISIBLE);
            AdsGridAdapter adapter = new AdsGridAdapter(activity, R.layout.ads_listitem, list);
            recommendedList.setAdapter(adapter);
            recommendedList.setOnItemClickListener(new SettingsItemClickListener(this, list));
        }
    }

    private void loadInterstitialAd() {
        // With isAdVisible false no InterstitialAd is created, and showInterstitialAd checks the
        // same flag before touching the field.
        if (getResources().getBoolean(R.bool.isAdVisible)) {
            interstitialAd = new InterstitialAd(activity);
            interstitialAd.setAdUnitId(getResources().getString(R.string.INTERSTIAL_ID));
            interstitialAd.loadAd(adRequest);
            interstitialAd.setAdListener(new SettingsAdListener(this));
        }
    }

    public void showInterstitialAd() {
        if (getResources().getBoolean(R.bool.isAdVisible)) {
            // The ad is shown only once it has finished loading, so a back press before then
            // closes the screen without it.
            if (interstitialAd.isLoaded()) {
                interstitialAd.show();
            }
        }
    }
}
