/*
 * Adapts a HostHolder.OuterHost to Runnable: each run() call forwards to the delegate's execute(),
 * on whatever thread runs it.
 */
package unnamed;

final class DelegatingRunnable implements Runnable {
    private final HostHolder.OuterHost delegate;

    DelegatingRunnable(HostHolder.OuterHost delegate) {
        this.delegate = delegate;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.delegate.execute();
    }
}
