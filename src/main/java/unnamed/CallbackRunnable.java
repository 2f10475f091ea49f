/*
 * Adapts a host callback to Runnable, so running it simply calls onCallback on the held host.
 */
package unnamed;

/**
 * Calls callback on runnable call.
 */
final class CallbackRunnable implements Runnable {

  private final CallbackHost.OuterHost callback;

  CallbackRunnable(CallbackHost.OuterHost callback) {
    this.callback = callback;
  }

  @Override
  public void run() {
    this.callback.onCallback();
  }
}
