// Stands in for the outside host type that owns the Handler HandlerPoster posts to.
package unnamed;

import android.os.Handler;

public final class HandlerOwner {
    public Handler handler;

    public static final class OuterHost {
        public HandlerOwner host;
    }
}
