// Stand-in for the generated OrBuilder interface of KeyProto, not in the first commit (compile only; nothing calls these messages).
package unnamed;

interface KeyProtoOrBuilder {
}
