package unnamed;

/**
 * Base of simple view models.
 */
public abstract class ViewModelBase {
}
