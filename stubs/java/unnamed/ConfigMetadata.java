// Stands in for Firebase Remote Config's metadata store: its settings in SharedPreferences.
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

public final class ConfigMetadata {
    public final Object lock = new Object();
    public final SharedPreferences prefs;

    ConfigMetadata(Context context) {
        prefs = context.getSharedPreferences("frc_metadata", Context.MODE_PRIVATE);
    }

    public Info getInfo() {
        // Each call gives a new Info holding only the settings, whereas Firebase's also reports
        // the last fetch status and time.
        return new Info();
    }

    public final class Info {
        public ConfigSettings getConfigSettings() {
            return new ConfigSettings(prefs.getBoolean("is_developer_mode_enabled", false),
                    prefs.getLong("fetch_timeout_in_seconds", 60L), prefs.getLong("minimum_fetch_interval_in_seconds", 43200L));
        }
    }
}
