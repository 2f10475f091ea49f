/*
 * Gson models for a channel resource: its id, a descriptive snippet and its branding settings. The
 * nested classes copy the JSON nesting one to one, and the snippet class is reused as the base of
 * the subscription and video snippets. The branding classes implement Serializable so
 * BrandingSettingsConverter can store them as bytes.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.sql.Date;
import java.util.List;

public final class ChannelResource {

    @SerializedName(value = "id")
    public String id;

    @SerializedName(value = "snippet")
    public ChannelSnippet snippet;

    @SerializedName(value = "brandingSettings")
    public BrandingSettings brandingSettings;

    /**
     * Not final, because SubscriptionItem.SubscriptionSnippet and VideoItem.VideoSnippet extend it
     * and inherit every field.
     */
    public static class ChannelSnippet {

        @SerializedName(value = "title")
        public String title;

        @SerializedName(value = "description")
        public String description;

        @SerializedName(value = "customUrl")
        public String customUrl;

        /**
         * The type is java.sql.Date, as the import at the top of the file gives.
         */
        @SerializedName(value = "publishedAt")
        public Date publishedAt;

        @SerializedName(value = "thumbnails")
        public Thumbnails thumbnails;

        /**
         * Each size key holds its own object with a single url field, so a size that is absent
         * from the JSON leaves its field null.
         */
        public static final class Thumbnails implements Serializable {

            /**
             * The JSON key "default" is a Java keyword, so the field gets another name and the
             * annotation maps it.
             */
            @SerializedName(value = "default")
            public ThumbnailDefault defaultThumbnail;

            public static final class ThumbnailDefault {

                @SerializedName(value = "url")
                public String url;
            }

            @SerializedName(value = "medium")
            public ThumbnailMedium medium;

            public static final class ThumbnailMedium {

                @SerializedName(value = "url")
                public String url;
            }

            @SerializedName(value = "high")
            public ThumbnailHigh high;

            public static final class ThumbnailHigh {

                @SerializedName(value = "url")
                public String url;
            }
        }
    }

    /**
     * Must stay Serializable, along with everything it reaches, because BrandingSettingsConverter
     * writes it with ObjectOutputStream.
     */
    public static class BrandingSettings implements Serializable {

        @SerializedName(value = "channel")
        public ChannelSettings channel;

        public static final class ChannelSettings implements Serializable {

            @SerializedName(value = "keywords")
            public String keywords;

            /**
             * Java serialization of this object needs the list's runtime class to be serializable
             * as well.
             */
            @SerializedName(value = "featuredChannelsUrls")
            public List<String> featuredChannelsUrls;
        }

        @SerializedName(value = "image")
        public BrandingImages image;

        /**
         * Each field holds a banner URL for one device class and resolution, and any field the
         * JSON lacks stays null.
         */
        public static final class BrandingImages implements Serializable {

            @SerializedName(value = "bannerImageUrl")
            public String bannerImageUrl;

            @SerializedName(value = "bannerMobileHdImageUrl")
            public String bannerMobileHdImageUrl;
            @SerializedName(value = "bannerMobileMediumHdImageUrl")
            public String bannerMobileMediumHdImageUrl;
            @SerializedName(value = "bannerMobileImageUrl")
            public String bannerMobileImageUrl;
            @SerializedName(value = "bannerMobileLowImageUrl")
            public String bannerMobileLowImageUrl;
            @SerializedName(value = "bannerMobileExtraHdImageUrl")
            public String bannerMobileExtraHdImageUrl;

            @SerializedName(value = "bannerTabletHdImageUrl")
            public String bannerTabletHdImageUrl;
            @SerializedName(value = "bannerTabletImageUrl")
            public String bannerTabletImageUrl;
            @SerializedName(value = "bannerTabletLowImageUrl")
            public String bannerTabletLowImageUrl;
            @SerializedName(value = "bannerTabletExtraHdImageUrl")
            public String bannerTabletExtraHdImageUrl;
        }
    }
}
