package unnamed;

/**
 * Empty base of the static query holders nested in the table models.
 */
public class AlertQueryBase {
}
