/*
 * Sets up process-wide services when the application starts and reacts whenever the app as a whole
 * comes to the foreground or goes to the background. onCreate applies night mode and locale,
 * stores the instance and a main-thread Handler, registers kits and two analytics loggers,
 * initializes the DBFlow database, then initializes the mobile ads SDK once under a shared lock.
 * It next loads a stored premium state from the ConfigEntry table and keeps it current from the
 * billing manager's stream, using the static premiumState that isPremium reads. Last, it registers
 * itself with the process lifecycle, so each start counts a launch, may show a rate-us dialog and
 * may open the update screen.
 */
package com.cyretra.ytb;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Handler;
import android.os.RemoteException;
import android.util.Log;

import com.google.firebase.analytics.FirebaseAnalytics;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.cyretra.ytb.services.MyCleanerWorker;
import com.cyretra.ytb.services.MyPurchaseValidationWorker;
import com.cyretra.ytb.ui.update.UpdateActivity;

import java.util.Locale;

import unnamed.AdClientFactory;
import unnamed.AdEventListener;
import unnamed.AdsClient;
import unnamed.AdsInitializer;
import unnamed.AdsLogger;
import unnamed.AdsSettingManager;
import unnamed.AnalyticsEvent;
import unnamed.AnswersEventLogger;
import unnamed.Answers;
import unnamed.AppComponent2;
import unnamed.AppComponentImpl;
import unnamed.AppModule;
import unnamed.AppPreferences;
import unnamed.AppUtils;
import unnamed.BaseActivity;
import unnamed.ConfigEntry;
import unnamed.ConfigEntryAdapter;
import unnamed.DatabaseSetup;
import unnamed.ErrorReporter;
import unnamed.FallbackAdController;
import unnamed.FirebaseEventLogger;
import unnamed.FlagKeys;
import unnamed.KitInitializer;
import unnamed.LocaleUtils;
import unnamed.Logger3;
import unnamed.MobileAdsManager;
import unnamed.PremiumState;
import unnamed.PrefsHelper;
import unnamed.RateUsDialogs;
import unnamed.RemoteWrapper;
import unnamed.SettingManagerCreator;
import unnamed.ThemeUtils;
import io.reactivex.android.schedulers.AndroidSchedulers;
import com.raizlabs.android.dbflow.structure.database.DatabaseHelperListener;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import com.raizlabs.android.dbflow.config.DatabaseConfig;
import com.raizlabs.android.dbflow.config.FlowConfig;
import androidx.lifecycle.Lifecycle;

/**
 * Implements LifecycleObserver so that the annotated ON_START and ON_STOP methods run for the
 * whole process once onCreate registers this object with ProcessLifecycleOwner.
 */
public class BaseApplication extends Application implements LifecycleObserver {
    static {
        // Runs once when the class loads, before any instance exists, so AppCompat can inflate
        // vector drawables from resources everywhere in the app.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    public boolean initialized = false;

    /**
     * Returns the {@link BaseApplication} object associated with this context.
     */
    public static BaseApplication fromContext(Context context) {
        // Throws ClassCastException if the context's application object is not a BaseApplication.
        return (BaseApplication) context.getApplicationContext();
    }

    /**
     * Volatile so that getPremium and isPremium see the latest value written by setPremium,
     * whether it comes from the database in onCreate or from the billing stream.
     */
    private static volatile PremiumState premiumState;
    public Locale locale;
    /**
     * Null until onCreate creates it.
     */
    private static Handler mainHandler;
    public boolean inForeground;
    private static BaseApplication instance;
    /**
     * Static, so it outlives any single instance; written by setActivityHost and read in
     * onAppForegrounded through getActivityHost.
     */
    private static BaseActivity activityHost;
    /**
     * Built lazily by getAppComponent; callers should go through that method rather than reading
     * this field.
     */
    AppComponent2 appComponent;

    public static void setActivityHost(BaseActivity activity) {
        activityHost = activity;
    }

    public static void setPremium(PremiumState premium) {
        // Writes lock on the class, while getPremium reads without locking and relies on the field
        // being volatile.
        synchronized (BaseApplication.class) {
            premiumState = premium;
        }
    }

    public static boolean isPremium() {
        // The check is delegated to PremiumState.isPremiumState because premiumState stays null
        // until onCreate or the billing stream supplies a value.
        return PremiumState.isPremiumState(premiumState);
    }

    public static PremiumState getPremium() {
        return premiumState;
    }

    @Deprecated
    public static BaseApplication getInstance() {
        // Null until onCreate assigns it.
        return instance;
    }

    public static Handler getHandler() {
        return mainHandler;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onAppBackgrounded() {
        // ProcessLifecycleOwner sends ON_STOP only after every activity of the process has
        // stopped, so this flag tracks the whole app, not a single screen.
        inForeground = false;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onAppForegrounded() {
        inForeground = true;
        // The increment must happen before checkAppNeedToUpdate, which reads the count back to
        // throttle the optional update screen.
        int oldStart = AppPreferences.getAppStartCount(this);
        AppPreferences.setIntPref(this, "appStartCount", (oldStart + 1));

        // This local shadows the static field, and it is read through the synchronized getter.
        BaseActivity activityHost = getActivityHost();
        if (activityHost != null) {
            try {
                RateUsDialogs.show(activityHost);
            } catch (IllegalStateException e) {
                Logger3.error("BaseApplication", "Show rate us dialog error", e);
            }
        }

        checkAppNeedToUpdate();

    }

    /**
     * Acts only while the "sp_update" flag appUpdateNeeded is set. A mandatory update opens
     * UpdateActivity on every foreground, and an optional one opens it only when the start count
     * is a multiple of 5. Once needToUpDate reports false, both flags are cleared, so the check
     * stops until something sets them again.
     */
    private void checkAppNeedToUpdate() {
        PrefsHelper prefsHelper = ((BaseApplication) getApplicationContext()).getAppComponent().getPrefsHelper();

        if (prefsHelper.getBoolean2("appUpdateNeeded", "sp_update")) {
            if (needToUpDate(prefsHelper)) {
                Intent intent = null;
                boolean mandatory = prefsHelper.getBoolean2("updateMandatory", "sp_update");
                if (mandatory) {
                    // open mandatory activity
                    intent = new Intent(this, UpdateActivity.class);
                    // FLAG_ACTIVITY_NEW_TASK is required because this startActivity call is made
                    // from the Application context rather than from an Activity.
                    startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                } else {
                    int appStartCount = AppPreferences.getAppStartCount(this);
                    // For example, on the 10th foreground 10 % 5 is 0 and the screen opens, while
                    // on the 11th it stays closed.
                    if ((appStartCount % 5) == 0) {
                        // open non mandatory activity every 5th app start
                        intent = new Intent(this, UpdateActivity.class);
                        startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                    }
                }
            } else {
                prefsHelper.putBoolean("appUpdateNeeded", false, "sp_update");
                prefsHelper.putBoolean("updateMandatory", false, "sp_update");
            }
        }

    }

    private boolean needToUpDate(PrefsHelper prefsHelper) {
        // Mode 0 is MODE_PRIVATE, and a missing key yields the default 21000. A stored 21000
        // therefore means no update, while a stored 21001 means an update is needed.
        int updatedVersionCode = prefsHelper.context.getSharedPreferences("sp_update", 0).getInt("updatedVersionCode", 21000);
        // an update is needed only while the stored version code is newer than 21000
        return updatedVersionCode > 21000;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The configuration the system delivers is passed through LocaleUtils again, so the app's
        // chosen locale is reapplied after each change.
        LocaleUtils.applyLocale(this, newConfig);
    }

    @Override
    public void onCreate() {
        super.onCreate();

        ThemeUtils.applyNightMode(this);
        AppUtils.isAppSignatureValid(getApplicationContext());

        Configuration configuration = getBaseContext().getResources().getConfiguration();
        LocaleUtils.applyLocale(this, configuration);
        // Assigned early, so getInstance returns non-null for the rest of startup.
        instance = this;
        Logger3.init(this);

        // The no-argument Handler binds to the Looper of the current thread, and onCreate runs on
        // the main thread.
        mainHandler = new Handler();

        KitInitializer.Builder builder = new KitInitializer.Builder(this)
                .kits(new ErrorReporter(), Answers.getInstance());
        // The flag is set on the builder's field before build(), so the built initializer uses it.
        builder.debuggable = false;
        KitInitializer.init(builder.build());

        AnalyticsEvent analyticsEvent = AnalyticsEvent.Holder.INSTANCE;
        // Both loggers are appended to the events list of the single shared AnalyticsEvent
        // instance.
        analyticsEvent.events.add(new FirebaseEventLogger(FirebaseAnalytics.getInstance(this)));
        Answers answersKit = Answers.getInstance();
        analyticsEvent.events.add(new AnswersEventLogger(answersKit));


        FlowConfig.Builder flowConfigBuilder = new FlowConfig.Builder(this);
        flowConfigBuilder.logEnabled = true;
        DatabaseConfig.Builder databaseConfigBuilder = new DatabaseConfig.Builder(DatabaseSetup.class);
        // onOpen hands the opened database and the preferences helper to DatabaseSetup.initialize.
        // onInitialized records "initilzation_db" as true in "sp_session". Both reach the
        // component through getAppComponent, which builds it if it is still absent.
        databaseConfigBuilder.listener = new DatabaseHelperListener() {
            @Override
            public void onOpen(DatabaseWrapper database) {
                Logger3.debug("jordan", "BaseApplication - onOpen() called with: database = [" + database + "]");
                DatabaseSetup.initialize(getAppComponent().getPrefsHelper(), database);
            }

            @Override
            public void onCreate(DatabaseWrapper database) {
                Logger3.debug("jordan", "BaseApplication - onCreate() called with: database = [" + database + "]");
            }

            @Override
            public void onInitialized() {
                getAppComponent().getPrefsHelper().putBoolean("initilzation_db", true, "sp_session");
            }
        };
        DatabaseConfig databaseConfig = new DatabaseConfig(databaseConfigBuilder);
        // The config must be registered under its database class before FlowManager.init, because
        // init builds its databases from this map.
        flowConfigBuilder.databaseConfigMap.put(databaseConfig.databaseClass, databaseConfig);
        // This must come before the SQLite query below, which needs the database to be
        // initialized.
        FlowManager.init(flowConfigBuilder.build());

        // Mobile Ads SDK initialization
        MobileAdsManager adsManager = MobileAdsManager.getInstance();
        // The lock and the null check together make the SDK setup run at most once, even if
        // another caller reaches the same manager at the same time.
        synchronized (MobileAdsManager.lock) {
            if (adsManager.settingManager == null) {
                try {
                    AdsInitializer.init(this, "ca-app-pub-0000000000000000~0000000000");
                    AdClientFactory clientFactory = AdsClient.getClientFactory();
                    adsManager.settingManager = (AdsSettingManager) new SettingManagerCreator(clientFactory, this).create(this, false);
                    adsManager.settingManager.setAdapterListener(new AdEventListener());
                    adsManager.settingManager.initialize();
                    // The wrapped callback calls adsManager.notifyInitialized with this
                    // application.
                    adsManager.settingManager.initializeWithAppId("ca-app-pub-0000000000000000~0000000000",
                            RemoteWrapper.wrap((Runnable) () -> adsManager.notifyInitialized(this)));
                    FlagKeys.init(this);
                    // Initialization is treated as available only when initDisabled is false and
                    // initEnabled is true. In every other case a FallbackAdController is attached
                    // to the manager.
                    boolean initAvailable = !AdsClient.getFlags().get(FlagKeys.initDisabled).booleanValue()
                            && AdsClient.getFlags().get(FlagKeys.initEnabled).booleanValue();
                    if (!initAvailable) {
                        AdsLogger.warn("Google Mobile Ads SDK initialization functionality unavailable for this session. Ad requests can be made at any time.");
                        adsManager.fallbackController = new FallbackAdController(adsManager);
                    }
                } catch (RemoteException e) {
                    // The failure is logged and onCreate carries on without rethrowing, so the ads
                    // setup may be left incomplete.
                    AdsLogger.error("MobileAdsSettingManager initialization failed", e);
                }
            }
        }

        AppComponent2 appComponent = getAppComponent();
        // The returned helper is unused; the call only makes the component provide it during
        // startup.
        appComponent.getRemoteConfigHelper();

        MyCleanerWorker.scheduleCleanup();

        ConfigEntry.ConfigKey configKey = ConfigEntry.ConfigKey.PREMIUM_SKU;
        // Selects the single row whose key column matches the key of PREMIUM_SKU, and querySingle
        // returns null when no such row exists.
        ConfigEntry configEntry = (ConfigEntry) SQLite.select()
                .from(ConfigEntry.class)
                .where(ConfigEntryAdapter.keyColumn.eq(ConfigEntry.ConfigKey.keyOf(configKey)))
                .querySingle();
        ConfigEntry.ConfigEntryHolder configHolder = configEntry != null ? new ConfigEntry.ConfigEntryHolder(configEntry) : null;

        if (configHolder != null) {
            PremiumState premiumState = configHolder.getPremium();
            if (premiumState != null) {
                setPremium(premiumState);
                // Purchase validation is scheduled only for a state that is marked premium.
                if (premiumState.isPremium) {
                    MyPurchaseValidationWorker.validatePurchase(premiumState);
                }
            }
        }

        // Each emission replaces the stored premium state through setPremium, and observeOn moves
        // delivery to the main thread.
        appComponent.getBillingManager().premiumState
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(BaseApplication::setPremium, Log::getStackTraceString);

        // Registered last, so that ON_START callbacks, which use preferences and the app
        // component, run only after all the setup above.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    public final synchronized BaseActivity getActivityHost() {
        return activityHost;
    }

    public final AppComponent2 getAppComponent() {
        // Builds the component on first use with an AppModule wrapping this application, then
        // returns the same instance on later calls.
        if (appComponent == null) {
            this.appComponent = AppComponentImpl.builder()
                    .module(new AppModule(this))
                    .build();
        }
        return appComponent;
    }
}
