// Stand-in for protobuf-lite's Parser, second renamed copy used by Protos (compile only; nothing calls these messages).
package unnamed;

interface Parser2<T> {
}
