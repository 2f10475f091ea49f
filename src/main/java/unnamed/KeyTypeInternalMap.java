package unnamed;

final class KeyTypeInternalMap implements EnumLiteMap<KeyProto.KeyType> {
    KeyTypeInternalMap() {
    }

    @Override
    public final KeyProto.KeyType findValueByNumber(int i) {
        // Unknown numbers give null, because forNumber returns null rather than UNRECOGNIZED.
        return KeyProto.KeyType.forNumber(i);
    }
}
