// Stand-in for protobuf-lite's GeneratedMessageLite (compile only; nothing calls these messages).
package unnamed;

/**
 * Unlike protobuf-lite, message info, parseFrom and the builder's copyOnWrite throw
 * UnsupportedOperationException here, registerDefaultInstance stores nothing, and the builder
 * constructor leaves instance null.
 */
abstract class GeneratedMessageLite<M, B> {
    protected abstract Object dynamicMethod(int method, Object arg);

    protected static <T> void registerDefaultInstance(Class<T> type, T defaultInstance) {
    }

    protected static Object newMessageInfo(Object defaultInstance, String info, Object[] objects) {
        throw new UnsupportedOperationException();
    }

    protected static <T> T parseFrom(T defaultInstance, CodedInputStream input) throws InvalidProtocolBufferException {
        throw new UnsupportedOperationException();
    }

    static final class MethodToInvoke {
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
        protected M instance;

        protected Builder(M defaultInstance) {
        }

        protected final void copyOnWrite() {
            throw new UnsupportedOperationException();
        }
    }

    static class DefaultInstanceBasedParser<T> implements Parser<T> {
        DefaultInstanceBasedParser(T defaultInstance) {
        }
    }
}
