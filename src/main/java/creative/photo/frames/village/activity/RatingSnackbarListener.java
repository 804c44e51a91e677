/*
 * Keeps the activity it was built with and uses it both for the package name and to start the
 * settings screen.
 */
package creative.photo.frames.village.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;

/**
 * The permission snackbar's SETTING action: opens this app's page in the system settings, where
 * the denied permissions can be granted.
 */
class RatingSnackbarListener implements View.OnClickListener {
    final Activity activity;

    RatingSnackbarListener(final Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // The app-details settings action identifies the app through a package: scheme Uri built
        // from the package name.
        intent.setData(Uri.parse("package:" + activity.getPackageName()));
        activity.startActivity(intent);
    }
}
