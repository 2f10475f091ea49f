package unnamed;

public final class RecordHolder {
    public Message primary;
    public Message secondary;
    public Message tertiary;

    private RecordHolder() {
    }

    public RecordHolder(byte b) {
        this();
    }
}
