package unnamed;

public final class ChannelInfoFragmentFactory implements ComponentProvider<ChannelInfoFragment> {

  private final hsy<ChannelAlertManager> apiServiceProvider;

  public ChannelInfoFragmentFactory(hsy<ChannelAlertManager> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  /**
   * Each call builds a new fragment around whatever repository the provider returns at that
   * moment.
   */
  @Override public ChannelInfoFragment get() {
    ChannelAlertManager repository = apiServiceProvider.ˊ();
    return new ChannelInfoFragment(repository);
  }
}
