// Stands in for the Mobile Ads SDK's mediation-adapter status listener; no adapters exist here.
package unnamed;

public class AdEventListener {
}
