/*
 * Immutable pairing of a name with its entry configuration.
 */
package unnamed;

final class NamedEntry {
    public final String name;
    public final EntryConfig config;

    public NamedEntry(final String name, final EntryConfig info) {
        this.name = name;
        config = info;
    }

}
