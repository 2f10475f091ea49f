// Stand-in for protobuf-lite's Internal.ProtobufList (compile only; nothing calls these messages).
package unnamed;

interface RepeatedField<E> {
}
