/*
 * Supplies one shared factory instance whose get creates a fresh ChannelProfilePresenter on every
 * call, so presenters are never shared.
 */
package unnamed;

public final class ChannelPresenterFactory implements ComponentProvider<ChannelProfilePresenter> {
    private static final ChannelPresenterFactory INSTANCE = new ChannelPresenterFactory();

    @Override
    public final ChannelProfilePresenter get() {
        return new ChannelProfilePresenter();
    }

    public static ChannelPresenterFactory getInstance() {
        return INSTANCE;
    }
}
