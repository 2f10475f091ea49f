/*
 * Holds one BaseActivity in a private field; the class offers no way to read it back.
 */
package unnamed;

public final class ModuleHolder {
    private BaseActivity activity;

    public ModuleHolder(BaseActivity baseActivity) {
        this.activity = baseActivity;
    }
}
