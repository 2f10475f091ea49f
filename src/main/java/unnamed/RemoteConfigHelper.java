/*
 * Sets up and runs a remote config fetch entirely from the constructor, using the RemoteConfig
 * singleton. It first stores parsed default values in the defaults cache and writes default fetch
 * settings to the metadata preferences. It then reads those settings back to pick the cache
 * expiration and the developer-mode flag for the fetch. The fetch runs as a task chain; on
 * completion, onFetchComplete activates the fetched configs when their fetch time differs from
 * that of the active ones, and reports and logs failures.
 */
package unnamed;

import android.util.Log;

import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.json.JSONException;

import com.google.android.gms.tasks.Task;

/**
 * Helper class to manage FirebaseRemoteConfig.
 */
public final class RemoteConfigHelper {
    private final RemoteConfig remoteConfigManager;
    PrefsHelper preferencesHelper;


    public RemoteConfigHelper() {

        Logger3.debug("RemoteConfigHelper","RemoteConfigHelper called with: preferencesHelper = [" + preferencesHelper + "]");

        this.remoteConfigManager = RemoteConfig.getInstance();

        // Load the default values
        final RemoteConfig config = remoteConfigManager;
        final Map<String, String> defaults = DefaultsParser.getDefaults(config.context);
        // If the defaults map cannot be turned into a ConfigContainer, the error is only logged
        // and setup continues without stored defaults.
        try {
            final ConfigContainer defaultConfigs = ConfigContainer.newBuilder().replaceConfigsWith(defaults).build();
            config.defaultConfigsCache.put(defaultConfigs);
        } catch (JSONException e) {
            Log.e("FirebaseRemoteConfig", "The provided defaults map could not be processed.", e);
        }

        // Store the default settings
        final ConfigSettings settings = new ConfigSettings.Builder().build();
        final ConfigMetadata metadata = remoteConfigManager.metadata;
        // These writes are made under the metadata lock. apply() updates the in-memory values at
        // once, which is why the reads in the next steps already see them.
        synchronized (metadata.lock) {
            metadata.prefs.edit().putBoolean("is_developer_mode_enabled", settings.developerModeEnabled)
                    .putLong("fetch_timeout_in_seconds", settings.fetchTimeoutInSeconds)
                    .putLong("minimum_fetch_interval_in_seconds", settings.minimumFetchIntervalInSeconds).apply();
        }
        if (settings.developerModeEnabled) {
            Logger.getLogger(RemoteConfigLog.class.getName()).setLevel(Level.CONFIG);
        }

        // Cache expiration in seconds: 3600 = 1 hour
        final long cacheExpiration = remoteConfigManager.metadata.getInfo().getConfigSettings().developerModeEnabled ? 0 : 3600;

        // fetch remote Config values
        final RemoteConfig fetchConfig = remoteConfigManager;
        final ConfigFetchHandler fetchHandler = fetchConfig.fetchHandler;
        // This is read back from the preferences just written, so it matches
        // settings.developerModeEnabled.
        final boolean developerModeEnabled = fetchConfig.metadata.prefs.getBoolean("is_developer_mode_enabled", false);
        // The fetch starts only after the fetched-config cache has been read, and it runs on the
        // fetch handler's executor.
        final Task fetchedTask = fetchHandler.fetchedConfigsCache.get().continueWithTask(fetchHandler.executor,
                new FetchContinuation(fetchHandler, developerModeEnabled, cacheExpiration));
        fetchedTask.addOnCompleteListener(fetchConfig.executor, new FetchCompleteListener(fetchConfig));

        // onFetchComplete runs on both success and failure; a failure is also logged by
        // logFetchFailure.
        fetchedTask
                .onSuccessTask(FetchResultContinuation.INSTANCE)
                .addOnFailureListener(RemoteConfigHelper::logFetchFailure)
                .addOnCompleteListener(this::onFetchComplete);
    }

    private void onFetchComplete(final Task _taskSnapshot) {
        if (_taskSnapshot.isSuccessful()) {
            Logger3.debug("RemoteConfigHelper", "RemoteConfigHelper - onComplete() called with: task successful = [" + _taskSnapshot + "]");
            final RemoteConfig config = remoteConfigManager;
            final ConfigContainer fetchedConfigs = config.fetchedConfigsCache.getCached();
            if (fetchedConfigs != null) {
                final ConfigContainer activatedConfigs = config.activatedConfigsCache.getCached();
                // activate the fetched values when they differ from the active ones
                if (activatedConfigs == null || !fetchedConfigs.fetchTime.equals(activatedConfigs.fetchTime)) {
                    config.activatedConfigsCache.put(fetchedConfigs).addOnCompleteListener(config.executor, new ActivationListener(config));
                }
            }
        } else {
            // The report carries only a fixed message, not the task's exception.
            ErrorReporter.report(new Throwable("fetchRemoteConfigValues task failed"));
            Logger3.debug("RemoteConfigHelper", "RemoteConfigHelper - onComplete() called with: task failed = [" + _taskSnapshot + "]");
        }
    }

    /**
     * Loggea el error producto del error del OnFailureListener al fetchear remote config.
     *
     * @param _error error
     */
    private static void logFetchFailure(Exception _error) {
        Logger3.error("RemoteConfigHelper", "fetchRemoteConfigValues onFailure: ", _error);
    }
}
