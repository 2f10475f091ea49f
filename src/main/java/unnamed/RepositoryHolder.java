package unnamed;

/**
 * Holds the Config given at construction; the field stays public and writable.
 */
public final class RepositoryHolder {

    public Config value;

    public RepositoryHolder(Config value) {
        this.value = value;
    }

}
