// Stand-in for protobuf-lite's Internal.EnumLiteMap (compile only; nothing calls these messages).
package unnamed;

interface EnumLiteMap<T> {
    T findValueByNumber(int number);
}
