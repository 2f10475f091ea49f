/*
 * Gson model for a response whose "items" array holds channel resources.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class ChannelList {

    @SerializedName(value = "items")
    public List<ChannelResource> items;
}
