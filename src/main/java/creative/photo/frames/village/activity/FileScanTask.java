/*
 * Lists the app's folder on external storage in the background and feeds each file path into the
 * gallery adapter. onPreExecute builds the folder path and empties the adapter on the UI thread.
 * doInBackground publishes one path per entry, and onProgressUpdate appends it without notifying.
 * onPostExecute then refreshes the list once and tells the activity the scan has finished.
 */
package creative.photo.frames.village.activity;

import android.os.AsyncTask;
import android.os.Environment;

import creative.photo.frames.village.utils.AppConfig;

import java.io.File;

public class FileScanTask extends AsyncTask<Void, String, Void> {
    final CreationActivity activity;
    File directory;
    GalleryAdapter adapter;

    public FileScanTask(CreationActivity activity, GalleryAdapter imageAdapter) {
        this.activity = activity;
        adapter = imageAdapter;
    }

    @Override
    protected void onPreExecute() {
        directory = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + AppConfig.folderName + "/");
        adapter.clearPaths();
        super.onPreExecute();
    }

    @Override
    protected Void doInBackground(Void... params) {
        // listFiles returns null when the folder is missing or unreadable; then nothing is
        // published and the adapter stays empty.
        File[] listFiles = directory.listFiles();
        if (listFiles != null) {
            for (File file : listFiles) {
                publishProgress(file.getAbsolutePath());
                // If the task is cancelled, AsyncTask calls onCancelled instead of onPostExecute,
                // so the adapter is not refreshed.
                if (isCancelled()) {
                    return null;
                }
            }
            return null;
        }
        return null;
    }

    @Override
    protected void onProgressUpdate(String... paths) {
        adapter.addPath(paths[0]);
        super.onProgressUpdate(paths);
    }

    @Override
    protected void onPostExecute(Void result) {
        adapter.notifyDataSetChanged();
        activity.onFilesLoaded();
        super.onPostExecute(result);
    }
}
