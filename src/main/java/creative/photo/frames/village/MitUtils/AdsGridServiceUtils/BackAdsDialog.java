/*
 * Shows a non-cancelable exit dialog with no, yes and more buttons, and fills its list with ads
 * from a web service whose base URL comes from LoadMakSekure. When the device is online,
 * showBackDialog calls loadAds, which may first send a one-time download count and then requests
 * the ad list. parseAds turns the response into adItems and showAdsList displays it. A tap on a
 * row reports the click through sendClickCount before the app opens. Request and listener classes
 * in this package read and write this object's package-private fields.
 */
package creative.photo.frames.village.MitUtils.AdsGridServiceUtils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ListView;

import com.android.volley.Request;

import creative.photo.frames.village.MitUtils.LoadMakSekure;
import creative.photo.frames.village.R;
import creative.photo.frames.village.utils.ConnectivityReceiver;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BackAdsDialog {

    /**
     * Flag key in the preferences file named after the package; TrendingAdsDialog uses the same
     * file and key, so whichever dialog loads ads first sets the flag for both.
     */
    private static String PREF_KEY = "install_pref";
    ArrayList<AdItem> adItems;
    Activity activity;
    private ListView adsListView;
    /**
     * Last "success" value parsed; only 1 lets the list show, and a parse that fails before
     * reading it leaves the previous value in place.
     */
    private int status = 0;
    /**
     * Body of the latest download-count or click-count response, written by their listeners.
     */
    String responseText = "";
    /**
     * Read by ClickCountRequest.getParams when the request body is built.
     */
    String clickedPackageName = "";
    /**
     * Endpoints are formed by plain concatenation, for example baseUrl + "getad.php", so no
     * separator is added here.
     */
    private String baseUrl = "";
    private LoadMakSekure loader;

    public BackAdsDialog(Activity activity) {
        this.activity = activity;
        loader = new LoadMakSekure(this.activity);
        baseUrl = loader.KetchAdsService();
    }

    public void showBackDialog() {
        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = LayoutInflater.from(activity).inflate(R.layout.layout_onbackdialog, null);
        Button btn_no = view.findViewById(R.id.btn_no_backadsdialog);
        Button btn_yes = view.findViewById(R.id.btn_yes_backadsdialog);
        Button btn_more = view.findViewById(R.id.btn_more_backadsdialog);
        adsListView = view.findViewById(R.id.list_adsview_backdialog);
        dialog.setContentView(view);
        // The back key and outside touches cannot close it, so only the three buttons do.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        // Applied after show(); copying the current attributes first means only the width and
        // height change.
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        Window window = dialog.getWindow();
        assert window != null;
        lp.copyFrom(window.getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        // A new list each time, so items from an earlier dialog do not carry over.
        adItems = new ArrayList<>();
        // When offline, no request is made and the dialog shows only its buttons.
        if (ConnectivityReceiver.isConnected())
            loadAds();

        btn_no.setOnClickListener(new DismissClickListener(this, dialog));
        btn_yes.setOnClickListener(new ExitDialogClickListener(this, dialog));
        btn_more.setOnClickListener(new MoreAppsClickListener(this, dialog));
    }

    private void loadAds() {
        // wasDownloadCounted returns false just once per install, so the download count is sent
        // only on the first load.
        if (!wasDownloadCounted())
            sendDownloadCount();


        // The ad list is requested on every load, whether or not a download count was sent, and
        // the two queued requests have no ordering between them.
        requestAds();
    }


    /**
     * Returns the stored flag and sets it when it is missing: the first call with no stored flag
     * returns false and writes true, and every later call returns true.
     */
    private boolean wasDownloadCounted() {
        SharedPreferences sp = activity.getSharedPreferences(activity.getPackageName(), Context.MODE_PRIVATE);
        boolean counted = sp.getBoolean(PREF_KEY, false);

        if (!counted) {
            //set the counted flag
            SharedPreferences.Editor editor = sp.edit();
            editor.putBoolean(PREF_KEY, true);
            editor.apply();
        }
        return counted;
    }

    /**
     * Any exception while building or queueing the request, such as a null AppController instance,
     * is printed and the list stays without an adapter.
     */
    private void requestAds() {

        try {
            String url = baseUrl + "getad.php";
            AdsListRequest adsListRequest = new AdsListRequest(
                    this, Request.Method.POST, url,
                    new AdsResponseListener(this),
                    new AdsErrorListener(this));

            AppController.getInstance().addToRequestQueue(adsListRequest);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }



    /**
     * Expects {"success":1,"data":[{"app_name":…,"package_name":…,"app_icon":…}]}. A missing key
     * or wrong type throws JSONException and stops the loop, but entries added before it stay:
     * with three entries where the second lacks app_icon, adItems keeps one entry and that one is
     * shown.
     */
    final void parseAds(String response) {
        try {
            JSONObject jObj = new JSONObject(response);
            status = jObj.getInt("success");
            if (status == 1) {
                JSONArray jsonArray = jObj.getJSONArray("data");
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    String appName = jsonObject.getString("app_name");
                    String packageName = jsonObject.getString("package_name");
                    String appIcon = jsonObject.getString("app_icon");

                    AdItem adItem = new AdItem();
                    adItem.setAppName(appName);
                    adItem.setPackageName(packageName);
                    adItem.setAppIcon(appIcon);

                    adItems.add(adItem);
                    AdItem.setItems(adItems);
                }

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Runs even after a JSON error, so any entries parsed before the error still show.
        showAdsList();
    }

    private void showAdsList() {
        boolean show;

        // Example: success 1 with an empty data array gives size 0, so nothing is shown.
        show = status == 1 && adItems.size() > 0;

        if (show) {
            if (adsListView != null) {
                adsListView.setVisibility(View.VISIBLE);
                // The adapter gets this same adItems list, which AdItemClickListener indexes by
                // position.
                AdsGridAdapter adapter = new AdsGridAdapter(activity, R.layout.ads_listitem_backdialog, adItems);
                adsListView.setAdapter(adapter);

                adsListView.setOnItemClickListener(new AdItemClickListener(this));

            }
        }
    }


    /**
     * Sends the package name to updatedownloadcount.php; the body lands in responseText and
     * DownloadErrorListener drops any error.
     */
    private void sendDownloadCount() {
        try {
            String url = baseUrl + "updatedownloadcount.php";
            DownloadCountRequest downloadCountRequest = new DownloadCountRequest(
                    this, Request.Method.POST, url,
                    new DownloadCountResponseListener(this),
                    new DownloadErrorListener(this));

            AppController.getInstance().addToRequestQueue(downloadCountRequest);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * The package is stored before queuing because ClickCountRequest reads this field when its
     * body is built, not when the request is created.
     */
    public void sendClickCount(String clickedPackageName) {
        this.clickedPackageName = clickedPackageName;
        try {
            String url = baseUrl + "updatecount.php";
            ClickCountRequest clickCountRequest = new ClickCountRequest(
                    this, Request.Method.POST, url,
                    new CountResponseListener(this),
                    new IgnoreErrorListener(this));

            AppController.getInstance().addToRequestQueue(clickCountRequest);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
