/*
 * Empty view contract for the channels screen, adding nothing to ViewHost.
 */
package unnamed;

public interface ChannelsView extends ViewHost {}
