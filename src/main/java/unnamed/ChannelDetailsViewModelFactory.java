/*
 * Singleton provider that returns a new, unshared ChannelDetailsViewModel on every get call.
 */
package unnamed;

public final class ChannelDetailsViewModelFactory
        implements ComponentProvider<ChannelDetailsViewModel> {

    private static final ChannelDetailsViewModelFactory INSTANCE = new ChannelDetailsViewModelFactory();

    public static ChannelDetailsViewModelFactory getInstance() {
        return INSTANCE;
    }

    @Override
    public final ChannelDetailsViewModel get() {
        return new ChannelDetailsViewModel();
    }
}
