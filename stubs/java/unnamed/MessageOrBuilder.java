// Stand-in for protobuf-lite's MessageLiteOrBuilder, second renamed copy used by Protos (compile only; nothing calls these messages).
package unnamed;

interface MessageOrBuilder {
}
