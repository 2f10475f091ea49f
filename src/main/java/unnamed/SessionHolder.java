package unnamed;

/**
 * Holds the Channel given at construction; the field stays public and writable.
 */
public final class SessionHolder {

    public Channel value;

    public SessionHolder(Channel value) {
        this.value = value;
    }

}
