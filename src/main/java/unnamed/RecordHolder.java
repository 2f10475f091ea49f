/*
 * Holds three message-or-builder references, made through the public byte constructor.
 */
package unnamed;

public final class RecordHolder {
    public MessageLiteOrBuilder primary;
    public MessageLiteOrBuilder secondary;
    public MessageLiteOrBuilder tertiary;

    private RecordHolder() {
    }

    public RecordHolder(byte b) {
        this();
    }
}
