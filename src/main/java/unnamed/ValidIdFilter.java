/*
 * Shared filter that accepts an id only when IdRegistry.lookup finds an entry for it.
 */
package unnamed;

final class ValidIdFilter implements IdFilter {
	static final IdFilter instance = new ValidIdFilter();

	private ValidIdFilter() {
	}

	@Override
	public final boolean isValid(int i) {
		return IdRegistry.lookup(i) != null;
	}
}
