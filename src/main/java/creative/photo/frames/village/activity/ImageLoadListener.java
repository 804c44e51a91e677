package creative.photo.frames.village.activity;

/**
 * Returns false in both callbacks. On the ready path it first clears any bitmap set directly on
 * the fragment's imageView.
 */
class ImageLoadListener implements com.bumptech.glide.request.RequestListener<String, com.bumptech.glide.load.resource.drawable.GlideDrawable> {
    final CreationViewActivity.Fragment_comman fragment;

    ImageLoadListener(CreationViewActivity.Fragment_comman fragment_comman) {
        fragment = fragment_comman;
    }

    @Override
    public boolean onException(Exception exception, String str,
            com.bumptech.glide.request.target.Target<com.bumptech.glide.load.resource.drawable.GlideDrawable> nVar, boolean z) {
        return false;
    }

    @Override
    public boolean onResourceReady(com.bumptech.glide.load.resource.drawable.GlideDrawable bVar, String str,
            com.bumptech.glide.request.target.Target<com.bumptech.glide.load.resource.drawable.GlideDrawable> nVar, boolean z, boolean z2) {
        // Clears the bitmap before returning false.
        fragment.imageView.setImageBitmap(null);
        return false;
    }
}
