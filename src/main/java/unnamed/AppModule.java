/*
 * Factory methods for the app's managers and helpers. The instance methods hand the stored
 * Application to each new object, while the two static ones build theirs without a context.
 */
package unnamed;

import android.app.Application;

public class AppModule {
    /**
     * Every instance provide method reads this field, so it must be set before any of them is
     * called.
     */
    protected final Application application;

    public AppModule(Application application) {
        this.application = application;
    }

    static SocialRemoteManager provideSocialRemoteManager() {
        return new SocialRemoteManager();
    }

    static EventBusUtils provideEventBusUtils() {
        return new EventBusUtils();
    }

    final BillingManager provideBillingManager() {
        return new BillingManager(this.application);
    }

    final ChannelAlertManager provideChannelAlertManager() {
        return new ChannelAlertManager(this.application);
    }

    final PrefsHelper providePrefsHelper() {
        return new PrefsHelper(this.application);
    }
}
