/*
 * Each public method names one target app by package and display name and passes them to share,
 * which sends AppConfig.shareMessage as plain text to that package alone.
 */
package creative.photo.frames.village.utils;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

/**
 * Shares the app's message straight to one social app; if that app is not installed, a short
 * toast says so.
 */
public class SocialShareUtils {

    public static void openFacebook(Activity activity) {
        share(activity, "com.facebook.katana", "Facebook");
    }

    public static void openTwitter(Activity activity) {
        share(activity, "com.twitter.android", "Twitter");
    }

    public static void openWhatsapp(Activity activity) {
        share(activity, "com.whatsapp", "WhatsApp");
    }

    public static void openInstagram(Activity activity) {
        share(activity, "com.instagram.android", "Instagram");
    }

    private static void share(Activity activity, String packageName, String appName) {
        Intent sendIntent = new Intent(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        sendIntent.putExtra(Intent.EXTRA_TEXT, AppConfig.shareMessage);
        sendIntent.setPackage(packageName);
        // resolveActivity returns null when no installed activity in that package accepts the
        // send. Without this check, startActivity would throw ActivityNotFoundException; instead,
        // the toast names the app.
        if (sendIntent.resolveActivity(activity.getPackageManager()) != null) {
            activity.startActivity(sendIntent);
        } else {
            Toast.makeText(activity, appName + " is not installed", Toast.LENGTH_SHORT).show();
        }
    }
}
