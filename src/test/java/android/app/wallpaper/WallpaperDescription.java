package android.app.wallpaper;

/**
 * Test-only shim. Robolectric 4.18.1's ShadowWallpaperManager declares methods taking this API-36 class, which the
 * SDK-35 android-all the tests run on lacks, so WallpaperManager cannot initialise (NoClassDefFoundError) without a
 * class of this name on the test class path. Nothing calls it.
 */
public final class WallpaperDescription {
    private WallpaperDescription() {
    }
}
