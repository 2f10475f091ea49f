// Stand-in for protobuf-lite's ExtensionRegistryLite (compile only; nothing calls these messages).
package unnamed;

final class ExtensionRegistryLite {
    static ExtensionRegistryLite getEmptyRegistry() {
        throw new UnsupportedOperationException();
    }
}
