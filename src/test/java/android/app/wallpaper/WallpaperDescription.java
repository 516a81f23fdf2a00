/*
 * Host gap, test side only: Robolectric 4.18.1's ShadowWallpaperManager names this SDK 36 class in
 * its method signatures, and the SDK 35 android-all lacks it, so WallpaperManager (and with it
 * Context.setWallpaper) can't load under Robolectric without this empty placeholder.
 */
package android.app.wallpaper;

public final class WallpaperDescription {
}
