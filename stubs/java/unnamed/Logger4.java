// Stands in for Fabric's Logger interface (the kits' log sink).
package unnamed;

public interface Logger4 {
    void println(int priority, String tag, String message);

    void debug(String tag, String message);

    void debug(String tag, String message, Throwable throwable);

    boolean isLoggable(String tag, int level);

    void verbose(String tag, String message);

    void warn(String tag, String message, Throwable throwable);

    void info(String tag, String message);

    void error(String tag, String message, Throwable throwable);

    void warn(String tag, String message);

    void error(String tag, String message);
}
