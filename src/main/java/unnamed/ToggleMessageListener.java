/*
 * Forwards each toggle to the host's handler as a message with what set to 1 and the boxed enabled
 * flag as obj.
 */
package unnamed;

final class ToggleMessageListener implements ToggleSource.OnToggleListener {

    private final ToggleHost host;

    ToggleMessageListener(ToggleHost host) {
        this.host = host;
    }

    @Override
    public final void onToggle(boolean enabled) {
        host.handler.sendMessage(host.handler.obtainMessage(1, enabled));
    }
}
