package unnamed;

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
        public static Where<RecentUpload> findByChannelId(final String s) {
            // Returns one channel's uploads with the newest publishedAt first; the false argument
            // asks for descending order.
            return SQLite.ˊ().ˊ(RecentUpload.class).ˊ(new SQLOperator[] { RecentUploadAdapter.channelIdColumn.ˊ(s) }).orderBy(RecentUploadAdapter.publishedAtColumn, false);
        }
    }
}
