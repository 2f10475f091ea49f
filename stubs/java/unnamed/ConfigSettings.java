// Stands in for Firebase Remote Config's settings: developer mode, fetch timeout and minimum fetch interval.
package unnamed;

public final class ConfigSettings {
    public final boolean developerModeEnabled;
    public final long fetchTimeoutInSeconds;
    public final long minimumFetchIntervalInSeconds;

    ConfigSettings(boolean developerModeEnabled, long fetchTimeoutInSeconds, long minimumFetchIntervalInSeconds) {
        this.developerModeEnabled = developerModeEnabled;
        this.fetchTimeoutInSeconds = fetchTimeoutInSeconds;
        this.minimumFetchIntervalInSeconds = minimumFetchIntervalInSeconds;
    }

    public static final class Builder {
        public ConfigSettings build() {
            return new ConfigSettings(false, 60L, 43200L);
        }
    }
}
