// Stands in for Firebase Remote Config's ConfigContainer: a set of config values and the time they were fetched.
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public final class ConfigContainer {
    public final JSONObject configs;
    public final Date fetchTime;

    private ConfigContainer(JSONObject configs, Date fetchTime) {
        this.configs = configs;
        this.fetchTime = fetchTime;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private Map<String, String> configs = new HashMap<>();
        /**
         * No builder method changes this, so every container built here keeps the epoch fetch
         * time, whereas Firebase's builder can set another.
         */
        private Date fetchTime = new Date(0L);

        public Builder replaceConfigsWith(Map<String, String> configs) {
            this.configs = new HashMap<>(configs);
            return this;
        }

        public ConfigContainer build() throws JSONException {
            return new ConfigContainer(new JSONObject(configs), fetchTime);
        }
    }
}
