/*
 * Holds one stored upload of a channel: video id, text, publish time, three thumbnail fields and a
 * creation time. It also builds the query that lists a channel's uploads.
 */
package unnamed;

import com.raizlabs.android.dbflow.sql.language.SQLOperator;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.Where;

public class RecentUpload {
    public String channelId;
    public String videoId;
    public String title;
    public String description;
    public long publishedAt;
    public String defaultThumbnail;
    public String mediumThumbnail;
    public String highThumbnail;
    public long createdTime;

    public static final class RecentUploadQuery extends AlertQueryBase
    {
        /**
         * Filters by channelId and orders by publishedAt with ascending set to false, so the
         * newest upload comes first.
         */
        public static Where<RecentUpload> findByChannelId(final String s) {
            return SQLite.select().from(RecentUpload.class).where(new SQLOperator[] { RecentUploadAdapter.channelIdColumn.eq(s) }).orderBy(RecentUploadAdapter.publishedAtColumn, false);
        }
    }
}
