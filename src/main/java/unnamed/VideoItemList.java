/*
 * Gson model for a list of video items, exposed read-only through a getter.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class VideoItemList {

    @SerializedName(value = "items")
    private List<VideoItem> items;

    public final List<VideoItem> getItems() {
        return items;
    }
}
