/*
 * Public mutable holder for one Channel, made with no arguments.
 */
package unnamed;

public final class ConfigHolder {

    public Channel value;
}
