/*
 * Lets an item set its own grid width in GridSpanSizeLookup.
 */
package unnamed;

public interface SpanSized {
	int getSpanSize();
}
