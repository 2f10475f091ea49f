/*
 * When applied, copies a fixed request id onto a RequestBuilder's requestId field.
 */
package unnamed;

final class RequestIdMutator implements RequestMutator {
	private final String requestId;

	RequestIdMutator(String str) {
		this.requestId = str;
	}

	@Override
	public final void apply(RequestBuilder requestBuilder) {
		requestBuilder.requestId = this.requestId;
	}
}
