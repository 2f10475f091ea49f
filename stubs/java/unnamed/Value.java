// Stand-in for the generated protobuf enum that ValueInternalMap maps, not in the first commit (compile only; nothing calls these messages).
package unnamed;

final class Value {
    static Value forNumber(int number) {
        throw new UnsupportedOperationException();
    }
}
