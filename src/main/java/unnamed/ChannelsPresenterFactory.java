package unnamed;

public final class ChannelsPresenterFactory implements ComponentProvider<ChannelsPresenter> {

  private final hsy<BillingManager> repositoryProvider;

  public ChannelsPresenterFactory(hsy<BillingManager> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  /**
   * Each call returns a new presenter that takes no arguments.
   */
  @Override public ChannelsPresenter get() {
    repositoryProvider.ˊ();
    return new ChannelsPresenter();
  }
}
