/*
 * Shows a non-cancelable dialog with a close icon and a list of ads from the same service as
 * BackAdsDialog, using the same load, parse and show steps. It differs in its layout, in having
 * only a close control, and in building its requests and row-click handler from the TypeThree
 * classes.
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
import android.widget.ImageView;
import android.widget.ListView;

import com.android.volley.Request;

import creative.photo.frames.village.MitUtils.LoadMakSekure;
import creative.photo.frames.village.R;
import creative.photo.frames.village.utils.ConnectivityReceiver;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TrendingAdsDialog {

	/**
	 * Same key and preferences file as BackAdsDialog, so one flag covers both dialogs: once either
	 * has sent the download count, neither sends it again.
	 */
	private static String PREF_KEY = "install_pref";
	ArrayList<AdItem> adItems;
	Activity activity;
	private ListView adsListView;
	private int status = 0;
	String responseText = "";
	String clickedPackageName = "";
	private LoadMakSekure loader;
	/**
	 * Joined to endpoint names without any separator.
	 */
	private String baseUrl="";
	public TrendingAdsDialog(Activity activity){
		this.activity=activity;
		loader = new LoadMakSekure(this.activity);
		baseUrl = loader.KetchAdsService();
	}

	public void showTrendingDialog() {
		final Dialog dialog = new Dialog(activity);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		View view = LayoutInflater.from(activity).inflate(R.layout.layout_ontrendingdialog, null);
		// The close icon is found under the id btn_yes_backadsdialog inside
		// layout_ontrendingdialog.
		ImageView ivClose = view.findViewById(R.id.btn_yes_backadsdialog);
		adsListView = view.findViewById(R.id.list_adsview_backdialog);
		dialog.setContentView(view);
		// Only the close icon can dismiss it.
		dialog.setCancelable(false);
		dialog.setCanceledOnTouchOutside(false);
		dialog.show();
		WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
		Window window = dialog.getWindow();
		assert window != null;
		lp.copyFrom(window.getAttributes());
		lp.width = WindowManager.LayoutParams.MATCH_PARENT;
		lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
		window.setAttributes(lp);

		// A fresh list each time the dialog shows; parseAds appends to it.
		adItems = new ArrayList<>();

		// When offline, the dialog shows with no ads and no requests are sent.
		if (ConnectivityReceiver.isConnected())
			loadAds();

		// Closing only dismisses the dialog; the activity keeps running.
		ivClose.setOnClickListener(new TrendingDismissListener(this, dialog));

	}

	private void loadAds() {

		if (!wasDownloadCounted())
			sendDownloadCount();

		// Runs on every load, after the optional download-count request has been queued.
		requestAds();
	}


	/**
	 * The first call with no stored flag returns false and writes true; later calls return true
	 * until the app's data is cleared.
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
	 * Exceptions while building or queueing the request are printed and the list stays without an
	 * adapter.
	 */
	private void requestAds() {

		try {
			String url = baseUrl + "getad.php";
			TypeThreeFetchRequest typeThreeFetchRequest = new TypeThreeFetchRequest(
					this, Request.Method.POST, url,
					new TypeThreeResponseListener(this),
					new TypeThreeErrorListener(this));

			AppController.getInstance().addToRequestQueue(typeThreeFetchRequest);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Package-private and final so a listener in this package can hand it the response body. It
	 * reads the same JSON shape as BackAdsDialog.parseAds; on a bad entry the loop stops, and
	 * earlier entries are kept and shown.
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

		// Reached on a JSON error too.
		showAdsList();
	}

	private void showAdsList() {
		boolean show;

		// Needs success 1 and at least one item, so success 0 or an empty data array shows
		// nothing.
		show = status == 1 && adItems.size() > 0;

		if (show) {
			if (adsListView != null) {
				adsListView.setVisibility(View.VISIBLE);
				AdsGridAdapter adapter = new AdsGridAdapter(activity, R.layout.ads_listitem_backdialog, adItems);
				adsListView.setAdapter(adapter);

				// Row taps go to TypeThreeItemClickListener instead of AdItemClickListener.
				adsListView.setOnItemClickListener(new TypeThreeItemClickListener(this));

			}
		}
	}


	/**
	 * Errors go to TrendingErrorListener, whose handler is empty.
	 */
	private void sendDownloadCount() {
		try {
			String url = baseUrl + "updatedownloadcount.php";
			TypeThreeRegisterRequest typeThreeRegisterRequest = new TypeThreeRegisterRequest(
					this, Request.Method.POST, url,
					new TypeThreeRegisterListener(this),
					new TrendingErrorListener(this));

			AppController.getInstance().addToRequestQueue(typeThreeRegisterRequest);
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Shares TypeThreeRegisterListener and TrendingErrorListener with sendDownloadCount; the
	 * package is stored in clickedPackageName before the request is queued.
	 */
	public void sendClickCount(String clickedPackageName) {
		this.clickedPackageName = clickedPackageName;
		try {
			String url = baseUrl + "updatecount.php";
			TypeThreeClickRequest typeThreeClickRequest = new TypeThreeClickRequest(
					this, Request.Method.POST, url,
					new TypeThreeRegisterListener(this),
					new TrendingErrorListener(this));

			AppController.getInstance().addToRequestQueue(typeThreeClickRequest);
		} catch (Exception e) {
			e.printStackTrace();
		}

	}
}
