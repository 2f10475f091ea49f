/*
 * Serializable record of whether the user has premium. It keeps the purchase's raw JSON and
 * signature so the transient Purchase can be rebuilt lazily after deserialization. Equality and
 * the monthly and yearly checks go through getPurchase and compare only the premium flag and which
 * of the two sku strings the purchase holds.
 */
package unnamed;

import java.io.Serializable;

public final class PremiumState implements Serializable {
    private final String originalJson;
    private final String signature;
    /**
     * Transient, so it is null after deserialization until getPurchase rebuilds it.
     */
    private transient Purchase purchase;
    public boolean isPremium;

    public PremiumState(boolean isPremium, Purchase purchase) {
        this.isPremium = isPremium;
        this.purchase = purchase;
        String json = purchase != null ? purchase.originalJson : null;
        this.originalJson = json;
        String purchaseSignature = purchase != null ? purchase.signature : null;
        this.signature = purchaseSignature;
    }

    /**
     * Null-tolerant check: a null state counts as not premium.
     */
    public static boolean isPremiumState(PremiumState premium) {
        if (premium != null) {
            return premium.isPremium;
        }
        return false;
    }

    /**
     * JSON and signature are not compared, so for example two premium states for the same monthly
     * sku but different orders are equal.
     */
    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object != null && this.getClass() == object.getClass()) {
            PremiumState premium = (PremiumState) object;
            boolean premiumFlag = this.isPremium;
            boolean otherPremiumFlag = premium.isPremium;
            boolean result = false;
            if (premiumFlag != otherPremiumFlag) {
                return false;
            }
            boolean otherYearly = premium.hasYearlyPremium();
            boolean yearly = this.hasYearlyPremium();
            if (otherYearly != yearly) {
                return false;
            }
            boolean otherMonthly = premium.hasMonthlyPremium();
            boolean monthly = this.hasMonthlyPremium();
            if (otherMonthly == monthly) {
                result = true;
            }
            if (!result) return result;
            return true;
        }
        return false;
    }

    @Override
    public final String toString() {
        return "Premium{" +
                "isPremium=" + this.isPremium +
                ", mOriginalJson='" + this.originalJson + '\'' +
                ", mSignature='" + this.signature + '\'' +
                '}';
    }

    public final Purchase getPurchase() {
        // Non-premium states never expose a purchase, even if one was passed to the constructor.
        if (!this.isPremium) {
            return null;
        }
        Purchase cached = this.purchase;
        if (cached != null) {
            return cached;
        }
        // If rebuilding throws, the error is logged, the field stays null and null is returned;
        // the next call tries again.
        try {
            this.purchase = new Purchase(this.originalJson, this.signature);
        } catch (Exception exception) {
            Logger3.errorMessage("Premium", "getPurchase() create purchase failed");
            Logger3.getInstance();
        }
        return this.purchase;
    }

    public final boolean hasMonthlyPremium() {
        Purchase purchase = this.getPurchase();
        if (purchase != null && this.isPremium) {
            // Matches only this exact sku string; yearly checks its own string, so a state can be
            // at most one of the two.
            boolean matches = CommonUtils.equalsSafe(purchase.getSku(), "ytb_sta_monthly_premium");
            if (matches) {
                return true;
            }
        }
        return false;
    }

    public final boolean hasYearlyPremium() {
        Purchase purchase = this.getPurchase();
        if (purchase != null && this.isPremium) {
            boolean matches = CommonUtils.equalsSafe(purchase.getSku(), "ytb_sta_yearly_premium");
            if (matches) {
                return true;
            }
        }
        return false;
    }
}
