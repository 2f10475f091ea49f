/*
 * Shortens a count to at most one decimal plus a K, M, G, T, P or E suffix, and builds a dollar
 * range by scaling a viewer count before formatting both ends.
 */
package unnamed;

import java.util.Locale;
import java.util.Map;
import java.util.NavigableMap;
import java.util.TreeMap;

public final class CountFormatter {
    private static final NavigableMap<Long, String> SUFFIX_MAP = new TreeMap<>();

    static {
        SUFFIX_MAP.put(1000L, "K");
        SUFFIX_MAP.put(1000000L, "M");
        SUFFIX_MAP.put(1000000000L, "G");
        SUFFIX_MAP.put(1000000000000L, "T");
        SUFFIX_MAP.put(1000000000000000L, "P");
        SUFFIX_MAP.put(1000000000000000000L, "E");
    }

    public static String formatCount(long value) {
        while (true) {
            // Long.MIN_VALUE has no positive counterpart, so it is replaced by -Long.MAX_VALUE
            // before the sign is flipped below.
            if (value == Long.MIN_VALUE) {
                value = -Long.MAX_VALUE;
            } else break;
        }
        if (value < 0) return "-" + formatCount(-value);
        if (value < 1000) return Long.toString(value); //deal with easy case

        Map.Entry<Long, String> e = SUFFIX_MAP.floorEntry(value);
        Long divideBy = e.getKey();
        String suffix = e.getValue();

        // For 1500, the floor key is 1000 and the value divided by 100 gives 15. That is under 100
        // and 1.5 differs from 1, so the result is "1.5K". For 123456 the same steps give 1234,
        // printed as "123K".
        long truncated = value / (divideBy / 10); //the number part of the output times 10
        boolean hasDecimal = (truncated < 100) && ((truncated / 10d) != (truncated / 10));

        return hasDecimal ? (truncated / 10d) + suffix : (truncated / 10) + suffix;
    }

    /**
     * For example, 4,000,000 viewers gives 1000 and 16000, which print as "$1K - $16K".
     */
    public static String formatRange(long viewers) {
        return String.format(Locale.getDefault(),
                "$%1$s - $%2$s",
                formatCount((long) (viewers * 0.25 / 1000 * 1)),
                formatCount((long) (viewers * 4.0 / 1000 * 1))
        );
    }
}
