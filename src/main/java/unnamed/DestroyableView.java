package unnamed;

/**
 * A view that releases its resources once it is removed from its container.
 */
public interface DestroyableView {
    void destroy();
}
