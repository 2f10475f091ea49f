// Stands in for the outside host type whose work DelegatingRunnable runs.
package unnamed;

public final class HostHolder {
    public interface OuterHost {
        void execute();
    }
}
