/*
 * Captures an ad format, an ad unit id, a RequestConfig and a request string, and writes all four
 * onto a RequestBuilder's adInfo, requestInfo and requestId in one apply call.
 */
package unnamed;

final class RequestInfoSetter implements RequestMutator {
	private final int adFormat;
	private final String adUnitId;
	private final RequestConfig requestConfig;
	/**
	 * Written into requestBuilder.requestId by apply.
	 */
	private final String requestUrl;

	RequestInfoSetter(int i, String str, RequestConfig requestConfig, String str2) {
		this.adFormat = i;
		this.adUnitId = str;
		this.requestConfig = requestConfig;
		this.requestUrl = str2;
	}

	@Override
	public final void apply(RequestBuilder requestBuilder) {
		int i = this.adFormat;
		String str = this.adUnitId;
		RequestConfig requestConfig = this.requestConfig;
		String str2 = this.requestUrl;
		requestBuilder.adInfo.adFormat = i;
		requestBuilder.requestInfo.adUnitId = str;
		requestBuilder.requestInfo.requestConfig = requestConfig;
		requestBuilder.requestId = str2;
	}
}
