package creative.photo.frames.village.activity;

/**
 * Returns false in both callbacks. On the ready path it first clears any bitmap set directly on
 * the fragment's imageView.
 */
class ImageLoadListener implements com.bumptech.glide.f.h<String, com.bumptech.glide.load.resource.b.b> {
    final CreationViewActivity.Fragment_comman fragment;

    ImageLoadListener(CreationViewActivity.Fragment_comman fragment_comman) {
        fragment = fragment_comman;
    }

    @Override
    public boolean a(Exception exception, String str,
            com.bumptech.glide.f.b.n<com.bumptech.glide.load.resource.b.b> nVar, boolean z) {
        return false;
    }

    @Override
    public boolean a(com.bumptech.glide.load.resource.b.b bVar, String str,
            com.bumptech.glide.f.b.n<com.bumptech.glide.load.resource.b.b> nVar, boolean z, boolean z2) {
        // Clears the bitmap before returning false.
        fragment.imageView.setImageBitmap(null);
        return false;
    }
}
