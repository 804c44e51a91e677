/*
 * Glide callback for a viewer page. On success it clears the page image view's bitmap before Glide
 * sets the drawable, and on failure it adds nothing. Returning false in both cases lets Glide
 * continue with its normal handling.
 */
package creative.photo.frames.village.activity;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

class ImageLoadListener implements RequestListener<String, GlideDrawable> {
    final CreationViewActivity.Fragment_comman fragment;

    ImageLoadListener(CreationViewActivity.Fragment_comman fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onException(Exception exception, String model,
            Target<GlideDrawable> target, boolean isFirstResource) {
        return false;
    }

    @Override
    public boolean onResourceReady(GlideDrawable resource, String model,
            Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
        fragment.imageView.setImageBitmap(null);
        return false;
    }
}
