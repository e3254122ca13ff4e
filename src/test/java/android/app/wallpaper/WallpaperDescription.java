package android.app.wallpaper;

/**
 * Works around a fault of Robolectric 4.18.1 on SDK 35: its WallpaperManager shadow names this
 * class, which SDK 35 lacks, so WallpaperManager's class init throws NoClassDefFoundError. This
 * empty class is all that the shadow needs to load.
 */
public class WallpaperDescription {
}
