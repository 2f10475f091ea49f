/*
 * Builds the table that ProtoRecord.dynamicMethod switches on: each MethodToInvoke constant minus
 * one indexes a case number from 1 to 7.
 */
package unnamed;

final /* synthetic */ class EnumOrdinalMapF {

    /**
     * Read as ordinalMap[methodId - 1]; an entry left 0 sends dynamicMethod to its default branch,
     * which throws.
     */
    static final int[] ordinalMap = new int[GeneratedMessageLite.MethodToInvoke.values().length];

    static {
        // Each assignment is guarded on its own, so one missing constant costs only its slot and
        // never stops initialization.
        try {
            EnumOrdinalMapF.ordinalMap[GeneratedMessageLite.MethodToInvoke.NEW_MUTABLE_INSTANCE - 1] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            EnumOrdinalMapF.ordinalMap[GeneratedMessageLite.MethodToInvoke.NEW_BUILDER - 1] = 2;
        } catch (NoSuchFieldError e2) {
        }
        try {
            EnumOrdinalMapF.ordinalMap[GeneratedMessageLite.MethodToInvoke.BUILD_MESSAGE_INFO - 1] = 3;
        } catch (NoSuchFieldError e3) {
        }
        try {
            EnumOrdinalMapF.ordinalMap[GeneratedMessageLite.MethodToInvoke.GET_DEFAULT_INSTANCE - 1] = 4;
        } catch (NoSuchFieldError e4) {
        }
        try {
            EnumOrdinalMapF.ordinalMap[GeneratedMessageLite.MethodToInvoke.GET_PARSER - 1] = 5;
        } catch (NoSuchFieldError e5) {
        }
        try {
            EnumOrdinalMapF.ordinalMap[GeneratedMessageLite.MethodToInvoke.GET_MEMOIZED_IS_INITIALIZED - 1] = 6;
        } catch (NoSuchFieldError e6) {
        }
        try {
            EnumOrdinalMapF.ordinalMap[GeneratedMessageLite.MethodToInvoke.SET_MEMOIZED_IS_INITIALIZED - 1] = 7;
        } catch (NoSuchFieldError e7) {
        }
    }
}
