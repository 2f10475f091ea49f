// Stand-in for protobuf-lite's Parser (compile only; nothing calls these messages).
package unnamed;

interface Parser<T> {
}
