package unnamed;

/**
 * Something that can be switched on and off and reports each switch.
 */
public interface ToggleSource {

    interface OnToggleListener {
        void onToggle(boolean enabled);
    }
}
