/*
 * Gson model for one subscription entry: the subscribed channel's id and a snippet that reuses the
 * channel snippet fields.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

public final class SubscriptionItem {

    @SerializedName(value = "id")
    public SubscriptionResourceId id;

    public static final class SubscriptionResourceId {

        @SerializedName(value = "channelId")
        public String channelId;
    }

    @SerializedName(value = "snippet")
    public SubscriptionSnippet snippet;

    /**
     * Adds no fields, so it reads the same JSON keys as ChannelResource.ChannelSnippet.
     */
    public static final class SubscriptionSnippet extends ChannelResource.ChannelSnippet {
    }
}
