// Stands in for the Mobile Ads SDK's experiment flags: no experiment is served, so each flag has its default value.
package unnamed;

public final class ExperimentFlags {
    private static final ExperimentFlags instance = new ExperimentFlags();

    public static ExperimentFlags getInstance() { return instance; }

    public <T> T get(Flag<T> flag) { return flag.defaultValue; }
}
