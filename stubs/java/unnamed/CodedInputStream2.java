// Stand-in for protobuf-lite's CodedInputStream, second renamed copy used by Protos (compile only; nothing calls these messages).
package unnamed;

abstract class CodedInputStream2 {
    static CodedInputStream2 newInstance(byte[] buffer, int length) {
        throw new UnsupportedOperationException();
    }
}
