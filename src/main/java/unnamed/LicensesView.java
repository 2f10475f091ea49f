/*
 * Marker view type for the licenses screen that adds nothing to ViewHost.
 */
package unnamed;

public interface LicensesView extends ViewHost {
}
