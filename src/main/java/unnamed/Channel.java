/*
 * Holds one channel's stored details and makes it Parcelable, though only channelId crosses a
 * Parcel. Equality and hashing also rest on channelId alone.
 */
package unnamed;

import com.raizlabs.android.dbflow.sql.language.SQLOperator;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.Where;
import android.os.Parcel;
import android.os.Parcelable;

import java.sql.Date;

public class Channel implements Parcelable {
    /**
     * Rebuilds a Channel from a Parcel through the protected constructor; newArray allocates an
     * empty array of the requested size.
     */
    public static final Creator<Channel> CREATOR = new Creator<Channel>() {
        @Override
        public Channel createFromParcel(Parcel parcel) {
            return new Channel(parcel);
        }

        @Override
        public Channel[] newArray(int i) {
            return new Channel[i];
        }
    };
    public String channelId;
    public String title;
    public String description;
    public String customUrl;
    public Date publishedAt;
    public String defaultThumbnail;
    public String mediumThumbnail;
    public String highThumbnail;
    public boolean isFavorite;
    public ChannelResource.BrandingSettings brandingSettings;
    public boolean isVerified;
    public long createdTime;
    public long updatedTime;

    public Channel() {
    }

    /**
     * Sets both timestamps to the same value, so a new channel starts with createdTime equal to
     * updatedTime.
     */
    public Channel(long j) {
        this.createdTime = j;
        this.updatedTime = j;
    }

    /**
     * Reads back only the channelId that writeToParcel wrote, so every other field keeps its
     * default.
     */
    protected Channel(Parcel parcel) {
        this.channelId = parcel.readString();
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Channel)) {
            return false;
        }
        // Two channels with the same channelId are equal even if their other fields differ, which
        // matches hashCode.
        return this.channelId.equals(((Channel) obj).channelId);
    }

    @Override
    public int hashCode() {
        return this.channelId.hashCode();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.channelId);
    }

    public static final class ChannelQueries extends AlertQueryBase {
        /**
         * Builds, without running it, a select of channels with the given channelId.
         */
        public static Where<Channel> queryByChannelId(String str) {
            return SQLite.select().from(Channel.class).where(new SQLOperator[]{ChannelAdapter.channelIdProperty.eq(str)});
        }
    }
}
