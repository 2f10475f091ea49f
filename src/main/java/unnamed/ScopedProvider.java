/*
 * Wraps a Provider so that its get result is computed once and then cached, using double-checked
 * locking over a volatile field. scope returns an already scoped provider unchanged, so wrapping
 * twice never stacks caches.
 */
package unnamed;

import javax.inject.Provider;

public final class ScopedProvider<T>
    implements Provider<T>
{
    /**
     * Sentinel that marks the cache as empty, distinct from any real value, so a provider
     * returning null is still cached.
     */
    private static final Object UNINITIALIZED = new Object();
    private volatile Object instance;
    private volatile Provider<T> delegate;

    private ScopedProvider(Provider<T> provider)
    {
        instance = UNINITIALIZED;
        assert provider != null;
        delegate = provider;
    }

    public static <P extends Provider<T>, T> Provider<T>
        scope(P provider)
    {
        Preconditions2.checkNotNull(provider);
        if(provider instanceof ScopedProvider)
            return provider;
        else
            return new ScopedProvider<T>(provider);
    }

    @Override
    public final T get()
    {
        Object result = instance;
        if(result == UNINITIALIZED)
            synchronized(this)
            {
                result = instance;
                if(result == UNINITIALIZED)
                {
                    result = delegate.get();
                    // delegate.get can call back into get on the same thread, because the lock is
                    // reentrant. The field is reread here to see whether that nested call already
                    // stored a value. A ReentrantMarker there counts as not yet set.
                    Object current = instance;
                    boolean alreadySet;
                    if(current != UNINITIALIZED && !(current instanceof ReentrantMarker))
                        alreadySet = true;
                    else
                        alreadySet = false;
                    // A nested result that is the same object is accepted. A different one, say A
                    // stored inside while B returns outside, throws instead of replacing A.
                    if(!alreadySet || current == result)
                    {
                        instance = result;
                        // Dropping the delegate after caching lets the wrapped provider be
                        // reclaimed; later calls never touch it.
                        delegate = null;
                    } else
                    {
                        String currentText = String.valueOf(current);
                        String resultText = String.valueOf(result);
                        StringBuilder stringbuilder = new StringBuilder(currentText.length() + 145 + resultText.length());
                        stringbuilder.append("Scoped provider was invoked recursively returning different results: ");
                        stringbuilder.append(currentText);
                        stringbuilder.append(" & ");
                        stringbuilder.append(resultText);
                        stringbuilder.append(". This is likely due to a circular dependency.");
                        throw new IllegalStateException(stringbuilder.toString());
                    }
                }
            }
        return (T) result;
    }
}
