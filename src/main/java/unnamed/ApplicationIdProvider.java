/*
 * Supplies the application id string from AppIdSource and runs SdkInitializer.initialize() first
 * on every get. checkNotNull throws NullPointerException with the given message if the id is null.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationIdProvider implements Factory {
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
