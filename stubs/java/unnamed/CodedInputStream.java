// Stand-in for protobuf-lite's CodedInputStream (compile only; nothing calls these messages).
package unnamed;

abstract class CodedInputStream {
}
