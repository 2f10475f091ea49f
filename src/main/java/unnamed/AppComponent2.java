package unnamed;

/**
 * App-wide component; each getter returns the object of its declared type.
 */
public interface AppComponent2 {

    BillingManager getAnalytics();

    PrefsHelper getRepository();

    EventBusUtils getEventBus();

    RemoteConfigHelper getNetwork();

    SocialRemoteManager getPreferences();

    ChannelAlertManager getBilling();
}
