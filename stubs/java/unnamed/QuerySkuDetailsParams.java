// Stands in for Play Billing's SkuDetailsParams: the products whose details are asked for.
package unnamed;

import java.util.List;

public class QuerySkuDetailsParams {
    public String skuType;
    public List<String> skusList;

    public static class Builder {
        public String skuType;
        public List<String> skusList;
    }
}
