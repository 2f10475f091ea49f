package unnamed;

/**
 * Holds the Config given at construction; the field stays public and writable.
 */
public final class StateHolder {

    public Config value;

    public StateHolder(Config value) {
        this.value = value;
    }

}
