/*
 * Operations a rating dialog view exposes to RatingPresenter, including receiving the current
 * rating.
 */
package unnamed;

public interface RatingView extends ViewHost {
  void setListener(RatingPresenter listener);
  void showLoading();
  void hideLoading();
  void setRating(float rating);
  void showError();
}
