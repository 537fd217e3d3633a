package ads;

import java.util.HashMap;
import java.util.Map;

/**
 * Global remote config default values
 */
public abstract class ConfigDefaults {

    public static Map getDefaults() {
        Map<String, Object> defaults = new HashMap<>();

        defaults.put("common_inters_frequency", 3); //times for default inters show%
        defaults.put("max_inters_display", 999); //max times for default inters display

        defaults.put("reset_counter_after_onresume", true);
        defaults.put("appopen_splash_timeout", 30);
        defaults.put("inters_tut_timeout", 15);

        defaults.put("notify_permission_check_place", "tutorial_start");
        defaults.put("notify_permission_skip_count", 0);

        defaults.put("native_all_enabled", true);

        defaults.put("paywall_display_inters_count", 0);
        return defaults;
    }
}
