package unnamed;

/**
 * Marks a value ScopedProvider treats as not yet set.
 */
interface ReentrantMarker {
}
