/*
 * Static guards that throw on null references or false conditions. The checkNotNull variants
 * return their argument, so they can wrap an expression inline.
 */
package unnamed;

public final class Preconditions2
{
    public static <T> T checkNotNull(T reference)
    {
        if(reference == null)
            throw new NullPointerException();
        else
            return reference;
    }

    public static <T> T checkNotNull(T reference, String message)
    {
        if(reference == null)
            throw new NullPointerException(message);
        else
            return reference;
    }

    public static <T> void checkSet(T reference, Class<T> type)
    {
        if ((reference == null) && ("null".equals("null")))
        {
            // If the type has no canonical name, such as an anonymous class, the message reads
            // "null must be set".
            throw new IllegalStateException(String.valueOf(type.getCanonicalName()).concat(" must be set"));
        }
    }

    public static void checkArgument(boolean expression, String message)
    {
        if(!expression)
            throw new IllegalArgumentException(message);
    }

}
