/*
 * Stateless factory shared through one static instance; each get returns a new SharePresenter.
 */
package unnamed;

public final class SharePresenterProvider
    implements ComponentProvider
{

    private static final SharePresenterProvider instance = new SharePresenterProvider();

    public static SharePresenterProvider getInstance()
    {
        return instance;
    }

    @Override
    public final Object get()
    {
        return new SharePresenter();
    }

}
