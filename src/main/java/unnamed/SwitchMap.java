/*
 * Sets up the lookup table that every dispatch switch uses to turn a GeneratedMessage.Operation
 * value into a case number.
 */
package unnamed;

// Maps each GeneratedMessage.Operation constant to the case used in the dispatch switches.
final class SwitchMap {
    /**
     * Indexed by operation value minus one; a slot still at 0 makes dispatch fall through to its
     * default branch.
     */
    static final int[] ordinalMap;
    static {
        // One slot for each Operation value, so every valid operation value indexes within the
        // array.
        int[] map = new int[GeneratedMessage.Operation.values().length];
        ordinalMap = map;
        // Each assignment has its own try, so a NoSuchFieldError for one missing constant leaves
        // the other mappings in place.
        try {
            map[GeneratedMessage.Operation.NEW_MUTABLE_INSTANCE - 1] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            ordinalMap[GeneratedMessage.Operation.NEW_BUILDER - 1] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            ordinalMap[GeneratedMessage.Operation.BUILD_MESSAGE_INFO - 1] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            ordinalMap[GeneratedMessage.Operation.GET_DEFAULT_INSTANCE - 1] = 4;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            ordinalMap[GeneratedMessage.Operation.GET_PARSER - 1] = 5;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            ordinalMap[GeneratedMessage.Operation.GET_MEMOIZED_IS_INITIALIZED - 1] = 6;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            ordinalMap[GeneratedMessage.Operation.SET_MEMOIZED_IS_INITIALIZED - 1] = 7;
        } catch (NoSuchFieldError ignored) {
        }
    }
}
