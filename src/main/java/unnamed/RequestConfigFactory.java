/*
 * Produces a new ClientEventLog that writes to an EventLogSink for the provided context. The log
 * is seeded with a RequestInfoSetter carrying the ad format, the ad unit string, a RequestConfig
 * copied from AdRequestConfig, and the request id string. Every get resolves all five providers
 * and builds a fresh log and a fresh RequestConfig.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import android.content.Context;

public final class RequestConfigFactory implements Factory {
	private final Provider<Context> contextProvider;
	private final Provider<String> adUnitIdProvider;
	private final Provider<AdRequestConfig> adConfigProvider;
	private final Provider<Integer> adFormatProvider;
	private final Provider<String> requestIdProvider;

	private RequestConfigFactory(Provider<Context> provider, Provider<String> provider2,
			Provider<AdRequestConfig> provider3, Provider<Integer> provider4, Provider<String> provider5) {
		this.contextProvider = provider;
		this.adUnitIdProvider = provider2;
		this.adConfigProvider = provider3;
		this.adFormatProvider = provider4;
		this.requestIdProvider = provider5;
	}

	public static RequestConfigFactory create(Provider<Context> provider, Provider<String> provider2,
			Provider<AdRequestConfig> provider3, Provider<Integer> provider4, Provider<String> provider5) {
		return new RequestConfigFactory(provider, provider2, provider3, provider4, provider5);
	}

	@Override
	public final Object get() {
		Context context = this.contextProvider.get();
		String str = this.adUnitIdProvider.get();
		AdRequestConfig adRequestConfig = this.adConfigProvider.get();
		// intValue() unboxes the provided Integer, so a null from adFormatProvider throws
		// NullPointerException here.
		int intValue = this.adFormatProvider.get().intValue();
		String str2 = this.requestIdProvider.get();
		ClientEventLog clientEventLog = new ClientEventLog(new EventLogSink(context));
		RequestConfig requestConfig = new RequestConfig();
		requestConfig.appIdentifier = adRequestConfig.appIdentifier;
		requestConfig.appVersion = adRequestConfig.appVersion;
		// For example, debugEnabled true gives mode 0, and false gives mode 2.
		requestConfig.mode = adRequestConfig.debugEnabled ? 0 : 2;
		// The mutator holds this requestConfig, so all its fields are set above before it is
		// handed to the log.
		clientEventLog.log(new RequestInfoSetter(intValue, str, requestConfig, str2));
		return (ClientEventLog) Preconditions.checkNotNull(clientEventLog, "Cannot return null from a non-@Nullable @Provides method");
	}
}
