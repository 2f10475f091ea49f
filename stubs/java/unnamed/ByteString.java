// Stand-in for protobuf-lite's ByteString (compile only; nothing calls these messages).
package unnamed;

final class ByteString {
    static final ByteString EMPTY = new ByteString();

    private ByteString() {
    }
}
