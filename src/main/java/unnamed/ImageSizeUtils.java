/*
 * Picks the channel banner URL whose width best fits a requested width. Each of the ten banner
 * URLs is wrapped in a SizedUrl, which parses a width from a "=w<digits>-" fragment. The list is
 * sorted by ascending width and scanned, and entries with an empty URL or no parsed width are
 * skipped. A null branding object yields null.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class ImageSizeUtils {

    private static int compareByWidth(@NonNull SizedUrl lhs, @NonNull SizedUrl rhs) {
        return Integer.compare(lhs.width, rhs.width);
    }

    /**
     * Returns the digits from the first "=w<digits>-" match; for example "...=w1060-fcrop..."
     * gives 1060. No match, empty input, or a number too large for int gives 0.
     */
    static int parseWidthFromUrl(@Nullable String brandingUrl) {
        if (CommonUtils.isNotNullOrEmpty(brandingUrl)) {
            Pattern p = Pattern.compile("=w(\\d+)-");
            Matcher m = p.matcher(brandingUrl);
            if (m.find()) {
                String wStr = m.group(1);
                if (!TextUtils.isEmpty(wStr)) {
                    try {
                        return Integer.parseInt(wStr);
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                        return 0;
                    }
                }
            }
        }
        return 0;
    }

    /**
     * 根据目标宽度拿一个最合适的图片url
     * @param width 希望的图片width
     * @param brandingImages 图片
     * @return 图片url
     */
    @Nullable
    public static String pickBestUrl(ChannelResource.BrandingSettings.BrandingImages brandingImages, int width) {
        if (brandingImages == null) {
            return null;
        }
        String brandingUrl = null, bestUrl = null;
        List<SizedUrl> urlList = new ArrayList<>();
        urlList.add(new SizedUrl(brandingImages.bannerImageUrl));
        urlList.add(new SizedUrl(brandingImages.bannerMobileImageUrl));
        urlList.add(new SizedUrl(brandingImages.bannerMobileLowImageUrl));
        urlList.add(new SizedUrl(brandingImages.bannerMobileMediumHdImageUrl));
        urlList.add(new SizedUrl(brandingImages.bannerMobileHdImageUrl));
        urlList.add(new SizedUrl(brandingImages.bannerMobileExtraHdImageUrl));
        urlList.add(new SizedUrl(brandingImages.bannerTabletImageUrl));
        urlList.add(new SizedUrl(brandingImages.bannerTabletLowImageUrl));
        urlList.add(new SizedUrl(brandingImages.bannerTabletHdImageUrl));
        urlList.add(new SizedUrl(brandingImages.bannerTabletExtraHdImageUrl));

        if (CommonUtils.isNotEmpty(urlList)) {
            // Entries with width 0 sort first and are then skipped by the check below.
            Collections.sort(urlList, (thiz, another) -> compareByWidth(thiz, another));

            int bestWidth = 0;
            int i;
            for (i = 0; i < urlList.size(); i++) {
                brandingUrl = urlList.get(i).url;
                int currentSize = urlList.get(i).width;
                // Skipped entries never become the best candidate.
                if (CommonUtils.isNullOrEmpty(brandingUrl) || currentSize <= 0) {
                    continue;
                }
                if (currentSize >= width) {
                    if (bestUrl != null) {
                        // Compares the target with the midpoint of the previous and current
                        // widths, using integer division. For widths 320, 640 and 1280: target
                        // 1000 is at least (640+1280)/2 = 960, so the 1280 URL wins; target 900 is
                        // below 960, so the 640 URL wins.
                        if (width >= (bestWidth + currentSize) / 2) {
                            return brandingUrl;
                        }
                        return bestUrl;
                    } else {
                        // size is large
                        bestUrl = brandingUrl;
                        bestWidth = currentSize;
                    }
                } else if (i == urlList.size() - 1) {
                    // 判断是否接近该尺寸，设为最佳值
                    if (width < currentSize * 2) {
                        return brandingUrl;
                    }
                }

                bestUrl = brandingUrl;
                bestWidth = currentSize;
            }
            // With no usable entry, the widest entry's URL is returned as stored, which may be
            // null or have no parsed width.
            return bestUrl != null ? bestUrl :
                    urlList.get(urlList.size() - 1).url;
        }
        // 最优为空，返回空
        return null;
    }

    static final class SizedUrl {
        String url;
        int width;

        public SizedUrl(String url) {
            this.url = url;
            this.width = ImageSizeUtils.parseWidthFromUrl(url);
        }
    }
}
