/*
 * Singleton provider whose get returns a new FeedbackPresenter on every call, so presenters are
 * never shared.
 */
package unnamed;

public final class FeedbackPresenterFactory implements ComponentProvider<FeedbackPresenter> {

  private static final FeedbackPresenterFactory INSTANCE = new FeedbackPresenterFactory();

  public static FeedbackPresenterFactory getInstance() {
    return INSTANCE;
  }

  @Override public FeedbackPresenter get() {
    return new FeedbackPresenter();
  }
}
