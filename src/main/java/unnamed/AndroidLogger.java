/*
 * Implements Logger4 on top of android.util.Log. A message prints when its level is at least the
 * instance minimum, or when Log.isLoggable enables that tag at that level. Levels use the Log
 * constants: 2 verbose, 3 debug, 4 info, 5 warn, 6 error.
 */
package unnamed;

import android.util.Log;

public final class AndroidLogger
    implements Logger4
{
    private int minLevel;

    public AndroidLogger()
    {
        minLevel = 3;
    }

    /**
     * The byte argument only selects this overload; it raises the minimum to info, so debug output
     * then needs the tag enabled.
     */
    public AndroidLogger(byte ignored)
    {
        minLevel = 4;
    }

    @Override
    public final void println(int priority, String tag, String message)
    {
        if(isLoggable(tag, priority))
            Log.println(priority, tag, message);
    }

    @Override
    public final void debug(String tag, String message)
    {
        debug(tag, message, null);
    }

    @Override
    public final void debug(String tag, String message, Throwable throwable)
    {
        if(isLoggable(tag, 3))
            Log.d(tag, message, throwable);
    }

    @Override
    public final boolean isLoggable(String tag, int level)
    {
        // Example: with the default minimum of 3, debug (3) always prints, while verbose (2)
        // prints only if Log.isLoggable(tag, 2) is true.
        return minLevel <= level || Log.isLoggable(tag, level);
    }

    @Override
    public final void verbose(String tag, String message)
    {
        if(isLoggable(tag, 2))
            Log.v(tag, message, null);
    }

    @Override
    public final void warn(String tag, String message, Throwable throwable)
    {
        if(isLoggable(tag, 5))
            Log.w(tag, message, throwable);
    }

    @Override
    public final void info(String tag, String message)
    {
        if(isLoggable(tag, 4))
            Log.i(tag, message, null);
    }

    @Override
    public final void error(String tag, String message, Throwable throwable)
    {
        if(isLoggable(tag, 6))
            Log.e(tag, message, throwable);
    }

    @Override
    public final void warn(String tag, String message)
    {
        warn(tag, message, null);
    }

    @Override
    public final void error(String tag, String message)
    {
        error(tag, message, null);
    }
}
