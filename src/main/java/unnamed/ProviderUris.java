/*
 * Builds content URIs under a single authority. The static fields are built once when the class
 * loads, while each method rebuilds its URI on every call. getUri yields the same URI as
 * contentUri, and the per-channel methods add the channel id as a second path segment.
 */
package unnamed;

import android.net.Uri;

/**
 * Content URIs under the "com.cyretra.ytb.database" authority, with one path per table or query.
 */
public final class ProviderUris {
    public static final class AlertsUris {
        public static Uri contentUri = Uri.parse("content://com.cyretra.ytb.database")
                .buildUpon()
                .appendPath("alerts")
                .build();

        public static Uri getUri() {
            return Uri.parse("content://com.cyretra.ytb.database")
                    .buildUpon()
                    .appendPath("alerts")
                    .build();
        }
    }

    public static final class ChannelUris {
        public static Uri channelsUri = Uri.parse("content://com.cyretra.ytb.database")
                .buildUpon()
                .appendPath("channels")
                .build();


        public static Uri getFavsUri() {
            return Uri.parse("content://com.cyretra.ytb.database")
                    .buildUpon()
                    .appendPath("favs")
                    .build();
        }

        public static Uri getChannelUri(String channelId) {
            return Uri.parse("content://com.cyretra.ytb.database")
                    .buildUpon()
                    .appendPath("channels")
                    .appendPath(channelId)
                    .build();
        }

        /**
         * This has the same shape as getChannelUri but sits under "stats", so a stats load gets a
         * URI distinct from the channel row's URI.
         */
        public static Uri getStatsUri(String channelId) {
            return Uri.parse("content://com.cyretra.ytb.database")
                    .buildUpon()
                    .appendPath("stats")
                    .appendPath(channelId)
                    .build();
        }
    }


}
