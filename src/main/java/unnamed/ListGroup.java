package unnamed;

/**
 * A list item that holds a row of other items; it always spans the full grid width.
 */
public interface ListGroup extends ListItem {
}
