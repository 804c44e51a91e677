/*
 * Base screen that runs a permission request and reports the outcome through two abstract
 * callbacks keyed by request code. When every permission is already held,
 * requestPermissionsIfNeeded skips the system dialog and calls onPermissionGranted at once.
 * Otherwise the system's answer comes back through onRequestPermissionsResult. A full grant calls
 * onPermissionGranted; anything else shows a snackbar with a SETTING action and then calls
 * onPermissionDenied.
 */
package creative.photo.frames.village.activity;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import creative.photo.frames.village.R;

import java.util.ArrayList;
import java.util.List;

public abstract class RuntimePermissionsActivity extends AppCompatActivity {

    public static final int CAMERA_PERMISSION_REQUEST = 100;
    public static final int STORAGE_PERMISSION_REQUEST = 200;

    @Override
    protected void onCreate(@android.support.annotation.Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Grant results are 0 for granted and -1 for denied, so the sum is 0 only when every entry
        // is granted. For example, [0, -1] sums to -1 and takes the denied branch.
        int permissionCheck = 0;
        for (int grantResult : grantResults) {
            permissionCheck = permissionCheck + grantResult;
        }
        // An empty result array, which the system sends when the request is cancelled, counts as
        // denied.
        if (grantResults.length > 0 && permissionCheck == 0) {
            onPermissionGranted(requestCode);
        } else {
            try {
                Snackbar snackbar = Snackbar
                        .make(findViewById(android.R.id.content),
                                getString(R.string.runtime_permission_msg),
                                Snackbar.LENGTH_LONG)
                        .setAction("SETTING", new RatingSnackbarListener(this))
                        .setActionTextColor(Color.RED);
                View snackbarView = snackbar.getView();
                TextView textView = snackbarView.findViewById(R.id.snackbar_text);
                textView.setTextColor(Color.CYAN);
                snackbar.show();
                // onPermissionDenied runs after the snackbar is shown, and is skipped if building
                // the snackbar throws.
                onPermissionDenied(requestCode);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public abstract void onPermissionGranted(int requestCode);

    public abstract void onPermissionDenied(int requestCode);

    public void requestPermissionsIfNeeded(String[] permissions, int requestCode) {
        // Only the ungranted subset is requested, so the dialog never asks again for a permission
        // already held.
        permissions = filterUngrantedPermissions(permissions);
        if (permissions.length == 0) { // Already granted
            onPermissionGranted(requestCode);
        } else {
            boolean shouldShowRationale = false;
            int permissionsCheck = 0;
            for (String permission : permissions) {
                permissionsCheck = permissionsCheck + ContextCompat.checkSelfPermission(this, permission);
                shouldShowRationale = shouldShowRationale || ActivityCompat.shouldShowRequestPermissionRationale(this, permission);
            }
            // Every name left after filtering is ungranted, so the sum is normally non-zero and
            // the request is sent. A zero sum grants directly.
            if (permissionsCheck != 0) {
                ActivityCompat.requestPermissions(this, permissions, requestCode);
            } else {
                onPermissionGranted(requestCode);
            }
        }
    }

    public String[] filterUngrantedPermissions(String[] permissionArray) {
        List<String> permissions = new ArrayList<>();
        for (int i = 0; i < permissionArray.length; i++) {
            // Uses the application context and keeps the input order; duplicates in the input stay
            // duplicated.
            if (ContextCompat.checkSelfPermission(getApplicationContext(), permissionArray[i]) != PackageManager.PERMISSION_GRANTED) {
                permissions.add(permissionArray[i]);
            }
        }
        return permissions.toArray(new String[permissions.size()]);
    }

    public void requestCameraPermission() {
        requestPermissionsIfNeeded(new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, CAMERA_PERMISSION_REQUEST);
    }

    public void requestGalleryPermission() {
        requestPermissionsIfNeeded(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, STORAGE_PERMISSION_REQUEST);
    }
}
