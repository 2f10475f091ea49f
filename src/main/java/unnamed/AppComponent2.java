/*
 * Declares getters for six app-wide helpers, which AppComponentImpl implements through providers.
 */
package unnamed;

public interface AppComponent2 {

    BillingManager getBillingManager();

    PrefsHelper getPrefsHelper();

    EventBusUtils getEventBus();

    RemoteConfigHelper getRemoteConfigHelper();

    SocialRemoteManager getSocialRemoteManager();

    ChannelAlertManager getChannelAlertManager();
}
