// Stands in for the Mobile Ads SDK's flag keys: the flags the app reads, with their default values (see ExperimentFlags).
package unnamed;

import android.content.Context;

public final class FlagKeys {
    public static final Flag<Boolean> initDisabled = new Flag<>(Boolean.FALSE);
    public static final Flag<Boolean> initEnabled = new Flag<>(Boolean.TRUE);
    public static final Flag<Boolean> listenerEnabled = new Flag<>(Boolean.TRUE);

    public static void init(Context context) {
    }
}
