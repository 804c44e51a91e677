/*
 * Reports network connectivity using the app-wide AppController instance as its context, so
 * callers need not pass one.
 */
package creative.photo.frames.village.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import creative.photo.frames.village.MitUtils.AdsGridServiceUtils.AppController;

/**
 * Tells whether the device has a connected network, through the application context.
 */
public class ConnectivityReceiver {

    public static boolean isConnected() {
        ConnectivityManager cm = (ConnectivityManager) AppController.getInstance().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        // getActiveNetworkInfo returns null when there is no default network, and that counts as
        // not connected.
        return activeNetwork != null && activeNetwork.isConnected();
    }
}
