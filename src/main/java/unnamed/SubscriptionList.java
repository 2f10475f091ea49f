/*
 * Gson model for one page of subscription items.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class SubscriptionList {

    /**
     * Token for the next page of results, or null when the JSON has none.
     */
    @SerializedName(value = "nextPageToken")
    public String nextPageToken;

    @SerializedName(value = "items")
    public List<SubscriptionItem> items;
}
