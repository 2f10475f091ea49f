package unnamed;

final class ValueInternalMap implements EnumLiteMap<Value> {
    @Override
    public final Value findValueByNumber(int i) {
        // Number lookup is delegated to Value.forNumber.
        return Value.forNumber(i);
    }
}
