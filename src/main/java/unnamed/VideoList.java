/*
 * Gson models for a list of videos with their id and statistics counters.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class VideoList {

    @SerializedName(value = "items")
    public List<Video> items;

    public static final class Video {

        @SerializedName(value = "id")
        public String id;

        @SerializedName(value = "statistics")
        public VideoStatistics statistics;

        public static final class VideoStatistics {

            /**
             * Primitive counters, so a key missing from the JSON leaves 0 rather than null.
             */
            @SerializedName(value = "viewCount")
            public long viewCount;

            @SerializedName(value = "commentCount")
            public long commentCount;

            @SerializedName(value = "subscriberCount")
            public long subscriberCount;

            /**
             * Missing from the JSON, this flag reads as false.
             */
            @SerializedName(value = "hiddenSubscriberCount")
            public boolean hiddenSubscriberCount;

            @SerializedName(value = "videoCount")
            public long videoCount;
        }
    }
}
