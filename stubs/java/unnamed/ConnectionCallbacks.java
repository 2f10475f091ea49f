// Stands in for Play Billing's BillingClientStateListener.
package unnamed;

public interface ConnectionCallbacks {
    void onSetupFinished(int responseCode);

    void onDisconnected();
}
