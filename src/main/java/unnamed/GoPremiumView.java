/*
 * View contract that lets a premium presenter register itself with its view.
 */
package unnamed;

public interface GoPremiumView extends ViewHost {
    void bindPresenter(GoPremiumPresenter presenter);
}
