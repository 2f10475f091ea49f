// Stand-in for protobuf-lite's MessageLiteOrBuilder (compile only; nothing calls these messages).
package unnamed;

interface MessageLiteOrBuilder {
}
