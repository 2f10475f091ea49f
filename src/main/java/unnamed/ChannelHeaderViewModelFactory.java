/*
 * Singleton provider that returns a new, unshared ChannelHeaderViewModel on every get call.
 */
package unnamed;

public final class ChannelHeaderViewModelFactory
        implements ComponentProvider<ChannelHeaderViewModel> {

    private static final ChannelHeaderViewModelFactory INSTANCE = new ChannelHeaderViewModelFactory();

    public static ChannelHeaderViewModelFactory getInstance() {
        return INSTANCE;
    }

    @Override
    public final ChannelHeaderViewModel get() {
        return new ChannelHeaderViewModel();
    }
}
