/*
 * Supplies the provider's random source, choosing a ModernRandomSource on API level 34 or higher
 * and the base provider's source otherwise. An unknown level also takes the modern path. The level
 * comes from a nested holder whose static initializer reads it once by reflection, on first use of
 * that class. Later calls reuse the cached value.
 */
package app.compat;

import providers.BaseProvider;
import app.random.RandomSource;

public class VersionGatedProvider extends BaseProvider {
    @Override
    public RandomSource getRandomSource() {
        // The modern path builds a new instance on every call.
        return this.isApiAtLeast(34) ? new modernrandom.ModernRandomSource() : super.getRandomSource();
    }

    // An unknown SDK version counts as new enough.
    private final boolean isApiAtLeast(int apiLevel) {
        Integer level = SdkVersion.sdkInt;
        return level == null || level.intValue() >= apiLevel;
    }

    private static final class SdkVersion {
        
        public static final SdkVersion instance = new SdkVersion();
        public static final Integer sdkInt;

        // Reads Build.VERSION.SDK_INT by reflection; null when it is unavailable or not positive.
        static {
            Integer value = null;
            try {
                Class<?> versionClass = Class.forName("android.os.Build$VERSION");
                java.lang.reflect.Field field = versionClass.getField("SDK_INT");
                Object fieldValue = field.get(null);
                if (fieldValue instanceof Integer) { value = (Integer) fieldValue; }
            } catch (Throwable throwable) {
                value = null;
            }

            sdkInt = value != null && value.intValue() > 0 ? value : null;
        }

        private SdkVersion() {}
    }
}
