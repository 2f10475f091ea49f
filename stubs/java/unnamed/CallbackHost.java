// Stands in for the outside host type whose callback CallbackRunnable calls.
package unnamed;

public final class CallbackHost {
    public interface OuterHost {
        void onCallback();
    }
}
