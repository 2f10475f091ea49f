/*
 * Gson model for a video entry, holding a snippet and a nested id object.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

public final class VideoItem {

    @SerializedName(value = "snippet")
    public VideoSnippet snippet;

    @SerializedName(value = "id")
    private VideoId id;

    public static class VideoSnippet extends ChannelResource.ChannelSnippet {

    }

    /**
     * Returns the nested videoId, or null when the JSON had no "id" object.
     */
    public final String getVideoId() {
        return id != null ?
                id.videoId :
                null;
    }

    public static final class VideoId {

        @SerializedName(value = "videoId")
        String videoId;
    }
}
