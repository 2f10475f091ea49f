package unnamed;

/**
 * Marks screens that keep the theme's colors instead of the custom primary color.
 */
public interface SkipThemeMarker {
}
