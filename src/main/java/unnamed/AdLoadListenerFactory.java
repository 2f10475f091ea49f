package unnamed;

public final class AdLoadListenerFactory implements ProviderFactory {
	private final Provider<ClientEventLog> eventLogProvider;

	private AdLoadListenerFactory(Provider<ClientEventLog> provider) {
		this.eventLogProvider = provider;
	}

	public static AdLoadListenerFactory create(Provider<ClientEventLog> provider) {
		return new AdLoadListenerFactory(provider);
	}

	/**
	 * Each call creates a new listener, and that listener logs AD_REQUEST immediately.
	 */
	@Override
	public final Object get() {
		return new AdLoadListener(this.eventLogProvider.get());
	}
}
