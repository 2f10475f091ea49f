package unnamed;

/**
 * Small numeric helpers.
 */
public final class MathHelper {

    private MathHelper() {
    }

    /**
     * Clamps to the range 0 to 1.
     */
    public static float clampUnit(float value) {
        return Math.max(0f, Math.min(1f, value));
    }
}
