package unnamed;

/**
 * Holds the Channel given at construction; the field stays public and writable.
 */
public final class RepositoryHolder {

    public Channel value;

    public RepositoryHolder(Channel value) {
        this.value = value;
    }

}
