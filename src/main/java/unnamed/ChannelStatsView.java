/*
 * Callbacks the channel stats view must offer beyond ViewHost.
 */
package unnamed;

public interface ChannelStatsView extends ViewHost
{
    public abstract void hideProgress();

    public abstract void showAlreadyOwned();
}
