/*
 * Holds a channel id with two lists of daily stats under the keys "subs" and "view", and compares
 * instances by value over all three fields.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class ChannelSelection {

    /**
     * Has no annotation, so Gson maps it under its field name "id".
     */
    public String id;

    @SerializedName(value = "subs")
    public List<DailyStat> subs;

    @SerializedName(value = "view")
    public List<DailyStat> view;

    public ChannelSelection(String id, List<DailyStat> subs, List<DailyStat> view) {
        this.id = id;
        this.subs = subs;
        this.view = view;
    }

    /**
     * Needs the exact same class, so a subclass instance never equals a ChannelSelection.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        ChannelSelection that = (ChannelSelection) o;
        return CommonUtils.equalsSafe(id, that.id) &&
                CommonUtils.equalsSafe(subs, that.subs) &&
                CommonUtils.equalsSafe(view, that.view);
    }

    @Override
    public final int hashCode() {
        // Uses the same three fields as equals, with a null field counting as 0, so all three null
        // gives 0.
        int result = id != null ? id.hashCode() : 0;
        result = 31 * result + (subs != null ? subs.hashCode() : 0);
        result = 31 * result + (view != null ? view.hashCode() : 0);
        return result;
    }
}
