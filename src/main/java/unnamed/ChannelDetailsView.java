/*
 * Empty view contract that types the channel details presenter's view.
 */
package unnamed;

public interface ChannelDetailsView extends ViewHost {
}
