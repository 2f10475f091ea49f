/*
 * Holds an AdResponse and, on apply, copies adResponse.metadata.info.id into the builder's
 * adInfo.response.responseId. That field chain is read at apply time, not at construction.
 */
package unnamed;

final class ResponseMetadataMutator implements RequestMutator {
	private final AdResponse response;

	ResponseMetadataMutator(AdResponse adResponse) {
		this.response = adResponse;
	}

	@Override
	public final void apply(RequestBuilder requestBuilder) {
		AdResponse adResponse = this.response;
		requestBuilder.adInfo.response.responseId = adResponse.metadata.info.id;
	}
}
