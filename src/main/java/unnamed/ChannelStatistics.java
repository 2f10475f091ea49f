/*
 * Query-model holder for four channel counters, each kept as a string.
 */
package unnamed;

import com.raizlabs.android.dbflow.structure.BaseQueryModel;

public class ChannelStatistics extends BaseQueryModel {
    String viewCount;
    String commentCount;
    String subscriberCount;
    String videoCount;
}
