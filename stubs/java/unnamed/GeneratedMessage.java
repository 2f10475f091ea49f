// Stand-in for protobuf-lite's GeneratedMessageLite, second renamed copy used by Protos (compile only; nothing calls these messages).
package unnamed;

/**
 * Unlike protobuf-lite, message info, parsing and initialization checks throw
 * UnsupportedOperationException here, and registerDefaultInstance stores nothing.
 */
abstract class GeneratedMessage<M, B> {
    protected abstract Object dispatch(int operation);

    protected static <T> void registerDefaultInstance(Class<T> type, T defaultInstance) {
    }

    protected static Object newMessageInfo(Object defaultInstance, String info, Object[] objects) {
        throw new UnsupportedOperationException();
    }

    protected static <T> T parsePartialFrom(T defaultInstance, CodedInputStream2 input, ExtensionRegistryLite registry) {
        throw new UnsupportedOperationException();
    }

    protected static <T> T checkMessageInitialized(T message) {
        throw new UnsupportedOperationException();
    }

    static final class Operation {
        static final int NEW_MUTABLE_INSTANCE = 1;
        static final int NEW_BUILDER = 2;
        static final int BUILD_MESSAGE_INFO = 3;
        static final int GET_DEFAULT_INSTANCE = 4;
        static final int GET_PARSER = 5;
        static final int GET_MEMOIZED_IS_INITIALIZED = 6;
        static final int SET_MEMOIZED_IS_INITIALIZED = 7;

        static int[] values() {
            return new int[] {1, 2, 3, 4, 5, 6, 7};
        }
    }

    abstract static class Builder<M, B> {
        protected Builder(M defaultInstance) {
        }
    }

    static class DefaultParser<T> implements Parser2<T> {
        DefaultParser(T defaultInstance) {
        }
    }
}
