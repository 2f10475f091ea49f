/*
 * Collects modules for an AdsComponent under a RootComponent parent. The network and settings
 * modules come only from the setters, while build fills the other five with default instances when
 * they are null. build then passes all seven positionally to the AdsComponent constructor.
 */
package unnamed;

final class AppComponentBuilder implements BaseAdsComponentBuilder {
    private final RootComponent parentComponent;
    private CacheModule cacheModule;
    private StorageModule storageModule;
    private NetworkModule networkModule;
    private AuthModule authModule;
    private LoggerModule loggerModule;
    private SettingsModule settingsModule;
    private SchedulerModule schedulerModule;

    private AppComponentBuilder(RootComponent parentComponent) {
        this.parentComponent = parentComponent;
    }

    AppComponentBuilder(RootComponent parentComponent, byte b) {
        this(parentComponent);
    }

    @Override
    public final BaseAdsComponent build() {
        // Network and settings get no default and go through dcv.ˊ with their class; defaults are
        // stored in the fields, so a second build reuses them.
        dcv.ˊ(this.networkModule, NetworkModule.class);
        if (this.authModule == null) {
            this.authModule = new AuthModule();
        }
        if (this.loggerModule == null) {
            this.loggerModule = new LoggerModule();
        }
        dcv.ˊ(this.settingsModule, SettingsModule.class);
        if (this.schedulerModule == null) {
            this.schedulerModule = new SchedulerModule();
        }
        if (this.cacheModule == null) {
            this.cacheModule = new CacheModule();
        }
        if (this.storageModule == null) {
            this.storageModule = new StorageModule();
        }
        return new AdsComponent(this.parentComponent, this.networkModule, this.authModule, this.loggerModule, this.settingsModule, this.schedulerModule, this.cacheModule, this.storageModule, (byte)0);
    }

    @Override
    public final BaseAdsComponentBuilder setSettingsModule(SettingsModule module){
        // Each setter passes its argument through dcv.ˊ and returns this, so calls chain before
        // build.
        this.settingsModule = dcv.ˊ(module);
        return this;
    }

    @Override
    public final BaseAdsComponentBuilder setNetworkModule(NetworkModule module){
        this.networkModule = dcv.ˊ(module);
        return this;
    }

}
