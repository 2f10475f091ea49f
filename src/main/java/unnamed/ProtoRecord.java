/*
 * Defines a message type with no declared fields whose generic operations run through
 * dynamicMethod, which switches on the case numbers in EnumOrdinalMapF. One default instance is
 * made and registered at class load, and the builder, message info and parser are all built from
 * it, the parser only on first request.
 */
package unnamed;

public final class ProtoRecord extends GeneratedMessageLite<ProtoRecord, ProtoRecord.ProtoRecordBuilder>
        implements MessageLiteOrBuilder {

    private static final ProtoRecord defaultInstance;

    /**
     * Volatile so the double-checked creation in case 5 hands other threads a fully built parser.
     */
    private static volatile Parser<ProtoRecord> parser;

    int bitField;

    static {
        defaultInstance = new ProtoRecord();

        // Runs after the constructor above, so the registered value is the built default instance.
        GeneratedMessageLite.registerDefaultInstance(ProtoRecord.class, defaultInstance);
    }

    private ProtoRecord() {
        super();
    }

    public static ProtoRecord parseFrom(final CodedInputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(ProtoRecord.defaultInstance, input);
    }

    @Override
    protected final Object dynamicMethod(final int methodId, final Object arg0) {
        // methodId minus one picks the slot, so a methodId equal to NEW_BUILDER reaches case 2; a
        // slot left at 0 lands in default and throws.
        switch (EnumOrdinalMapF.ordinalMap[methodId - 1]) {
            case 1:
                return new ProtoRecord();
            case 2:
                return new ProtoRecordBuilder((byte) 0);
            case 3:
                final Object[] os = {
                        ""
                };
                return newMessageInfo(ProtoRecord.defaultInstance, "", os);
            case 4:
                return defaultInstance;
            case 5:
                // Read once without the lock and again inside it, so concurrent first callers
                // create only one parser.
                Parser<ProtoRecord> parser = ProtoRecord.parser;
                if (parser != null) {
                    return parser;
                }
                synchronized (ProtoRecord.class) {
                    parser = ProtoRecord.parser;
                    if (parser != null) {
                        return parser;
                    }
                    parser = new GeneratedMessageLite.DefaultInstanceBasedParser<ProtoRecord>(ProtoRecord.defaultInstance);
                    ProtoRecord.parser = parser;
                    return parser;
                }
            case 6:
                // Always reports the memoized initialized flag as 1, and case 7 stores nothing,
                // since no such flag is kept here.
                return Byte.valueOf((byte) 1);
            case 7:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static final class ProtoRecordBuilder extends GeneratedMessageLite.Builder<ProtoRecord, ProtoRecordBuilder>
            implements MessageLiteOrBuilder {

        private ProtoRecordBuilder() {
            super(ProtoRecord.defaultInstance);
        }

        ProtoRecordBuilder(final byte b) {
            this();
        }
    }
}
