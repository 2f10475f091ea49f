/*
 * Maps a billing product type to SKU ids. "inapp" gets an empty list, and any other type gets the
 * monthly and yearly premium SKUs.
 */
package unnamed;

import java.util.Arrays;
import java.util.List;

public final class ProductIds {
    private static final String[] emptySkus = new String[0];
    private static final String[] premiumSkus = {"ytb_sta_monthly_premium", "ytb_sta_yearly_premium"};

    public static List<String> skusFor(String type) {
        return CommonUtils.equalsSafe("inapp", type)?Arrays.asList(emptySkus):Arrays.asList(premiumSkus);
    }
}
