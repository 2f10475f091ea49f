/*
 * Empty view contract that types the channel header presenter's view.
 */
package unnamed;

public interface ChannelHeaderView extends ViewHost {
}
