/*
 * Models one daily statistic for a channel, type and date, with Gson field names for date, diff
 * and value. It also builds the query that fetches a channel's rows of one type.
 */
package unnamed;

import com.raizlabs.android.dbflow.sql.language.SQLOperator;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.Where;
import com.google.gson.annotations.SerializedName;

import java.util.Date;

public class DailyStat {
    public String channelId;
    @SerializedName(value = "date")
    public Date date;
    @SerializedName(value = "diff")
    public long diff;
    @SerializedName(value = "value")
    public long value;
    public int type;

    @Override
    public boolean equals(final Object o) {
        if (this == o) return true;
        if (o == null || this.getClass() != o.getClass()) return false;
        final DailyStat dailyStat = (DailyStat)o;
        // Equality covers all five fields: the primitives are compared by value, and channelId and
        // date go through CommonUtils.equalsSafe.
        return this.type == dailyStat.type && this.value == dailyStat.value && this.diff == dailyStat.diff && CommonUtils.equalsSafe(this.channelId, dailyStat.channelId) && CommonUtils.equalsSafe(this.date, dailyStat.date);
    }

    public static final class DailyStatQuery extends AlertQueryBase
    {
        /**
         * Selects every DailyStat row with the given channelId and type, joining both conditions
         * with AND. The returned Where is not run yet, so a caller can still order, limit or
         * execute it.
         */
        public static Where<DailyStat> findByChannelAndType(final String s, final int n) {
            return SQLite.select().from(DailyStat.class).where(new SQLOperator[] { DailyStatAdapter.channelIdColumn.eq(s) }).and(DailyStatAdapter.typeColumn.eq(n));
        }
    }
}
