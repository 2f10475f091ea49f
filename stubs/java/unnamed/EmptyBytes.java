// Stand-in for protobuf-lite's Internal.EMPTY_BYTE_ARRAY holder (compile only; nothing calls these messages).
package unnamed;

final class EmptyBytes {
    static final byte[] EMPTY_BYTE_ARRAY = new byte[0];
}
