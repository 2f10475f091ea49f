/*
 * Singleton provider whose get returns a new LicensesPresenter on every call, so presenters are
 * never shared.
 */
package unnamed;

public final class LicensesPresenterFactory implements ComponentProvider<LicensesPresenter> {

  private static final LicensesPresenterFactory INSTANCE = new LicensesPresenterFactory();

  public static LicensesPresenterFactory getInstance() {
    return INSTANCE;
  }

  @Override public LicensesPresenter get() {
    return new LicensesPresenter();
  }
}
