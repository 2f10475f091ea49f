// Stands in for Firebase Remote Config's logger name holder.
package unnamed;

public final class RemoteConfigLog {
}
