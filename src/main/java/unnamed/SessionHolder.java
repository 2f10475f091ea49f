package unnamed;

/**
 * Holds the Config given at construction; the field stays public and writable.
 */
public final class SessionHolder {

    public Config value;

    public SessionHolder(Config value) {
        this.value = value;
    }

}
