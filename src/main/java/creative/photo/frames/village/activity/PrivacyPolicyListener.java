/*
 * Opens the privacy policy page named by the privacy_url string in whatever app handles
 * ACTION_VIEW for it, but only when ConnectivityReceiver.isConnected reports a connection.
 */
package creative.photo.frames.village.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import creative.photo.frames.village.R;
import creative.photo.frames.village.utils.ConnectivityReceiver;

class PrivacyPolicyListener implements View.OnClickListener {
    final SettingsActivity activity;

    PrivacyPolicyListener(final SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Offline, the tap does nothing and shows no message.
        if (ConnectivityReceiver.isConnected()) {
            String url = activity.getString(R.string.privacy_url);
            Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            activity.startActivity(i);
        }
    }
}
