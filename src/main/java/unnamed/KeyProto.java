/*
 * Defines a protobuf-lite message with three fields: a key type number, key bytes and a label. A
 * nested Builder sets each field, and a nested enum maps type numbers to named constants. Each
 * Builder setter calls copyOnWrite before writing into the instance, so the builder changes its
 * own copy rather than a shared message. The protobuf runtime reaches this class through
 * dynamicMethod, which creates empty instances and builders, returns the shared default instance,
 * and lazily builds the parser.
 */
package unnamed;

public final class KeyProto extends GeneratedMessageLite<KeyProto, KeyProto.Builder> implements KeyProtoOrBuilder {
    private static final KeyProto DEFAULT_INSTANCE = new KeyProto();
    private static volatile Parser<KeyProto> parser;
    /**
     * Stored as a raw int rather than the enum, so numbers with no matching constant are kept; the
     * default 0 reads back as UNKNOWN_KEYMATERIAL.
     */
    private int keyTypeValue;
    ByteString keyValue = ByteString.EMPTY;
    String label = "";

    static {
        // Registers the default instance so the runtime can look it up by class.
        GeneratedMessageLite.registerDefaultInstance(KeyProto.class, DEFAULT_INSTANCE);
    }

    public static final class Builder extends GeneratedMessageLite.Builder<KeyProto, KeyProto.Builder> implements KeyProtoOrBuilder {
        private Builder() {
            super(KeyProto.DEFAULT_INSTANCE);
        }

        Builder(byte b) {
            this();
        }

        public final Builder setKeyType(KeyType value) {
            // The copy happens before the null check, so a null argument still triggers the copy,
            // then throws and leaves the field unchanged.
            copyOnWrite();
            if (value == null) {
                throw new NullPointerException();
            }
            ((KeyProto) this.instance).keyTypeValue = value.getNumber();
            return this;
        }

        public final Builder setKeyValue(ByteString value) {
            copyOnWrite();
            if (value == null) {
                throw new NullPointerException();
            }
            ((KeyProto) this.instance).keyValue = value;
            return this;
        }

        public final Builder setLabel(String value) {
            copyOnWrite();
            if (value == null) {
                throw new NullPointerException();
            }
            ((KeyProto) this.instance).label = value;
            return this;
        }
    }

    public enum KeyType implements EnumLite {
        UNKNOWN_KEYMATERIAL(0),
        SYMMETRIC(1),
        ASYMMETRIC_PRIVATE(2),
        ASYMMETRIC_PUBLIC(3),
        REMOTE(4),
        /**
         * A sentinel that forNumber never returns; getKeyType yields it for any stored number
         * without a constant.
         */
        UNRECOGNIZED(-1);
        
        private static final EnumLiteMap<KeyType> VALUE_MAP = new KeyTypeInternalMap();
        private final int number;

        private KeyType(int value) {
            this.number = value;
        }

        public static KeyType forNumber(int value) {
            switch (value) {
                case 0:
                    return UNKNOWN_KEYMATERIAL;
                case 1:
                    return SYMMETRIC;
                case 2:
                    return ASYMMETRIC_PRIVATE;
                case 3:
                    return ASYMMETRIC_PUBLIC;
                case 4:
                    return REMOTE;
                default:
                    // Numbers outside 0 to 4, such as 5 or -1, give null here, not UNRECOGNIZED.
                    return null;
            }
        }

        @Override
        public final int getNumber() {
            if (this != UNRECOGNIZED) {
                return this.number;
            }
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }
    }

    private KeyProto() {
    }

    public static Builder newBuilder() {
        // Goes through the NEW_BUILDER case of dynamicMethod, which returns a Builder based on
        // DEFAULT_INSTANCE.
        return (Builder) ((GeneratedMessageLite.Builder) DEFAULT_INSTANCE.dynamicMethod(MethodToInvoke.NEW_BUILDER, null));
    }

    public static KeyProto getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public final KeyType getKeyType() {
        KeyType result = KeyType.forNumber(this.keyTypeValue);
        // For example, a stored 7 gives null from forNumber, so UNRECOGNIZED is returned; a stored
        // 2 gives ASYMMETRIC_PRIVATE.
        return result == null ? KeyType.UNRECOGNIZED : result;
    }

    @Override
    protected final Object dynamicMethod(int method, Object arg1) {
        switch (method) {
            case MethodToInvoke.NEW_MUTABLE_INSTANCE:
                return new KeyProto();
            case MethodToInvoke.NEW_BUILDER:
                return new Builder((byte) 0);
            case MethodToInvoke.BUILD_MESSAGE_INFO:
                return newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
            case MethodToInvoke.GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case MethodToInvoke.GET_PARSER:
                // Parser is created lazily with double-checked locking
                Parser<KeyProto> tmp = parser;
                Parser<KeyProto> defaultInstanceParser = tmp;
                if (tmp == null) {
                    synchronized (KeyProto.class) {
                        Parser<KeyProto> tmp2 = parser;
                        defaultInstanceParser = tmp2;
                        if (tmp2 == null) {
                            DefaultInstanceBasedParser<KeyProto> lazyParser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            defaultInstanceParser = lazyParser;
                            KeyProto.parser = lazyParser;
                        }
                    }
                }
                return defaultInstanceParser;
            case MethodToInvoke.GET_MEMOIZED_IS_INITIALIZED:
                // Reports the message as initialized, and the SET case below stores nothing.
                return (byte) 1;
            case MethodToInvoke.SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                // Any other method code is rejected.
                throw new UnsupportedOperationException();
        }
    }
}
