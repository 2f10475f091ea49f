package unnamed;

/**
 * Holds the Channel given at construction; the field stays public and writable.
 */
public final class StateHolder {

    public Channel value;

    public StateHolder(Channel value) {
        this.value = value;
    }

}
