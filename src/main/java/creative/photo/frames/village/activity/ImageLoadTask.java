/*
 * Loads the picked picture off the UI thread and then builds the EditActivity galleries around it.
 * onPreExecute shows a progress dialog, doInBackground resolves and decodes the image, and
 * onPostExecute, back on the UI thread, places the frame and the bitmap before attaching the
 * frame, shape and effect adapters. A null bitmap, left by any exception while decoding, ends in
 * an error message instead. The progress dialog is closed in both cases.
 */
package creative.photo.frames.village.activity;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;

import com.standlib.imagetasklib.bitmaputils.ImageTaskMessages;

import creative.photo.frames.village.R;
import creative.photo.frames.village.utils.AppConfig;
import creative.photo.frames.village.utils.BitmapDecoder;
import creative.photo.frames.village.utils.PreferenceUtils;
import creative.photo.frames.village.utils.UriPathResolver;

class ImageLoadTask extends AsyncTask<Object, Void, Bitmap> {
    private Uri imageUri;
    ProgressDialog progressDialog;
    final EditActivity activity;


    public ImageLoadTask(final EditActivity activity, Uri imageUri ) {
        this.activity = activity;
        this.imageUri = imageUri;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        progressDialog = new ProgressDialog(activity);
        progressDialog.setMessage("Please wait while loading image...");
        progressDialog.show();
        // Back presses and outside taps leave the dialog up until showBitmap dismisses it.
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
    }

    @Override
    protected Bitmap doInBackground(Object... params) {
        return loadBitmap(params);
    }

    protected Bitmap loadBitmap(Object... params){
        Bitmap decoded = null;
        try {
            // UriPathResolver receives only the path part of imageUri; its result is parsed back
            // into a Uri for BitmapDecoder.
            String realPath= UriPathResolver.resolve(activity.getApplicationContext(),imageUri.getPath());
            decoded =  BitmapDecoder.decode(Uri.parse(realPath));

        } catch (Exception e) {
            // Any exception leaves decoded null, which showBitmap reports as an error.
            e.printStackTrace();
        }

        return decoded;
    }

    @Override
    protected void onPostExecute(Bitmap result) {
        showBitmap(result);
    }

    protected void showBitmap(Bitmap bitmap){
        if(bitmap != null) {
            activity.setFrameImage(activity.shapeTypeCount);
            activity.addShape(bitmap);

            // When ISUNLOCK is true, the saved FLAG and THUMB arrays replace the AppConfig ones
            // before the frame adapter is built; otherwise the current AppConfig arrays are used.
            activity.framesUnlocked = PreferenceUtils.getBoolean(activity.getApplicationContext(), "ISUNLOCK", false);
            if (activity.framesUnlocked) {
                AppConfig.frameUnlockFlags = activity.loadIntArray("FLAG");
                AppConfig.frameThumbs = activity.loadIntArray("THUMB");
                activity.frameAdapter = new FrameGalleryAdapter(activity, activity, AppConfig.frameUnlockFlags, AppConfig.frameThumbs);
                activity.frameRecycler.setAdapter(activity.frameAdapter);
            } else {
                activity.frameAdapter = new FrameGalleryAdapter(activity, activity, AppConfig.frameUnlockFlags, AppConfig.frameThumbs);
                activity.frameRecycler.setAdapter(activity.frameAdapter);
            }
            
            // With no shape masks the shape gallery gets no adapter.
            if (AppConfig.shapeMasks.length > 0) {
                activity.shapeAdapter = new ShapeGalleryAdapter(activity, activity.getApplicationContext(), AppConfig.shapeMasks);
                activity.shapeRecycler.setAdapter(activity.shapeAdapter);
            }

            activity.showEffectPicker();
            activity.effectRecycler.setAdapter(activity.effectAdapter);

        } else {
            ImageTaskMessages.show(activity.getApplicationContext(), R.string.error_went_wrong);
        }
        // Runs after both branches, so the dialog closes on success and on failure.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }
}
