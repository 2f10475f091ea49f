package unnamed;

/**
 * Initialization runs on every get() before the id is read. A null id throws.
 */
public final class ApplicationIdProvider implements ProviderFactory {
	private static final ApplicationIdProvider instance = new ApplicationIdProvider();

	public static ApplicationIdProvider getInstance() {
		return instance;
	}

	@Override
	public final Object get() {
		SdkInitializer.initialize();
		return (String) Preconditions.checkNotNull(AppIdSource.get(), "Cannot return null from a non-@Nullable @Provides method");
	}
}
