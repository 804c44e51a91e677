/*
 * Sends the user to a store page for a package or for a publisher search. openStore starts a view
 * intent with the market scheme first. It falls back to the web address only when no activity can
 * handle that intent. openApp and openMoreApps build the two address forms, and rateApp reuses
 * openApp with this app's own package.
 */
package creative.photo.frames.village.MitUtils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import creative.photo.frames.village.R;

/**
 * Opens store pages: in the store app when one is installed, otherwise on the store's web site.
 */
public class AdClickTracker {

    /**
     * Opens the detail page of packageName, in the store app when possible.
     */
    public static void openApp(Context context, String packageName) {
        openStore(context, "market://details?id=" + packageName,
                "https://play.google.com/store/apps/details?id=" + packageName);
    }

    /**
     * The publisher's page, searched by the app's name.
     */
    public static void openMoreApps(Context context) {
        String publisher = context.getString(R.string.app_name);
        openStore(context, "market://search?q=pub:" + publisher,
                "https://play.google.com/store/search?q=pub:" + Uri.encode(publisher));
    }

    public static void rateApp(Context context) {
        openApp(context, context.getPackageName());
    }

    /**
     * A failure of the web intent is not caught here, so it reaches the caller.
     */
    private static void openStore(Context context, String marketUrl, String webUrl) {
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(marketUrl)));
        } catch (ActivityNotFoundException e) {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(webUrl)));
        }
    }
}
