package unnamed;

/**
 * The four counts are kept as strings and loaded from text columns.
 */
public class ChannelStatistics extends gqy {
    String viewCount;
    String commentCount;
    String subscriberCount;
    String videoCount;
}
