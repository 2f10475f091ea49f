/*
 * Keeps a primary and a secondary preferences object together in two final fields.
 */
package unnamed;

import android.annotation.SuppressLint;

@SuppressLint("CommitPrefEdits")
final class PrefsPair {
    final PrimaryPrefs primary;
    final SecondaryPrefs secondary;

    public PrefsPair(PrimaryPrefs primary, SecondaryPrefs secondary) {
        this.primary = primary;
        this.secondary = secondary;
    }

}
