package android.app.wallpaper;

/**
 * Host shim, test classpath only: Robolectric 4.18.1's ShadowWallpaperManager names this Android 16
 * class in its methods, which the SDK 35 android-all lacks, so WallpaperManager could not load.
 * The shadow uses it only on SDK 36, so an empty class is enough.
 */
public final class WallpaperDescription {
}
