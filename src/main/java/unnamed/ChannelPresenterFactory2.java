/*
 * Shared single factory whose get returns a new ChannelPresenter3 each time; no presenter is
 * cached.
 */
package unnamed;

public final class ChannelPresenterFactory2 implements ComponentProvider<ChannelPresenter3> {

  private static final ChannelPresenterFactory2 INSTANCE = new ChannelPresenterFactory2();

  public static ChannelPresenterFactory2 getInstance() {
    return INSTANCE;
  }

  @Override public ChannelPresenter3 get() {
    return new ChannelPresenter3();
  }
}
