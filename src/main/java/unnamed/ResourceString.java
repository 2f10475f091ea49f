/*
 * Carries a string resource id for BindingAdapters.formatString to resolve.
 */
package unnamed;

public final class ResourceString {

    int resId;

}
