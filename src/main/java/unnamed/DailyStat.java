package unnamed;

import java.util.Date;

public class DailyStat {
    public String channelId;
    @JsonName(name = "date")
    public Date date;
    @JsonName(name = "diff")
    public long diff;
    @JsonName(name = "value")
    public long value;
    public int type;

    @Override
    public boolean equals(final Object o) {
        if (this == o) return true;
        if (o == null || this.getClass() != o.getClass()) return false;
        final DailyStat dailyStat = (DailyStat)o;
        // Equality covers all five fields, and channelId and date go through the null-tolerant
        // comparison.
        return this.type == dailyStat.type && this.value == dailyStat.value && this.diff == dailyStat.diff && CommonUtils.equalsSafe(this.channelId, dailyStat.channelId) && CommonUtils.equalsSafe(this.date, dailyStat.date);
    }

    public static final class DailyStatQuery extends AlertQueryBase
    {
        /**
         * Selects rows whose channelId equals s and whose type equals n. The builder is returned
         * without being run.
         */
        public static Where<DailyStat> findByChannelAndType(final String s, final int n) {
            return SQLite.ˊ().ˊ(DailyStat.class).ˊ(new SQLOperator[] { DailyStatAdapter.channelIdColumn.ˊ(s) }).ˊ(DailyStatAdapter.typeColumn.ˊ(n));
        }
    }
}
