/*
 * Subtype of Provider that adds no methods; the presenter factories here implement it.
 */
package unnamed;

import javax.inject.Provider;

public interface ComponentProvider<T>
    extends Provider<T>
{
}
