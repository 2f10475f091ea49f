// Stand-in for protobuf-lite's empty ProtobufList factory (compile only; nothing calls these messages).
package unnamed;

final class ProtoLists {
    static <E> RepeatedField<E> emptyList() {
        return null;
    }
}
