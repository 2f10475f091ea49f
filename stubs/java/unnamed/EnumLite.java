// Stand-in for protobuf-lite's Internal.EnumLite (compile only; nothing calls these messages).
package unnamed;

interface EnumLite {
    int getNumber();
}
