/*
 * Typed view holder for a rating dialog's binding: a container, title and subtitle texts, submit,
 * cancel and skip buttons and six rating bars, plus a protected
 * RatingPresenter.RatingChangeHandler that a subclass binds and uses for clicks. The constructor
 * reserves one observable slot and stores each view once; the fields are final, so the set of
 * views cannot change after construction.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

public abstract class RatingBaseBinding extends ViewDataBinding {
  /**
   * Assigned by the subclass's setVariable; null until then.
   */
  protected RatingPresenter.RatingChangeHandler mViewModel;

  public final LinearLayoutCompat ratingsContainer;

  public final AppCompatButton submitButton;

  public final AppCompatButton cancelButton;

  public final AppCompatTextView ratingTitle;

  public final AppCompatTextView ratingSubtitle;

  public final AppCompatRatingBar ratingBarFirst;

  public final AppCompatRatingBar ratingBarSecond;

  public final AppCompatRatingBar ratingBarThird;

  public final AppCompatRatingBar ratingBarFourth;

  public final AppCompatRatingBar ratingBarFifth;

  public final AppCompatRatingBar ratingBarSixth;

  public final AppCompatButton skipButton;

  protected RatingBaseBinding(Object _bindingComponent, View _root,
      LinearLayoutCompat ratingsContainer, AppCompatButton submitButton,
      AppCompatButton cancelButton, AppCompatTextView ratingTitle, AppCompatTextView ratingSubtitle,
      AppCompatRatingBar ratingBarFirst, AppCompatRatingBar ratingBarSecond,
      AppCompatRatingBar ratingBarThird, AppCompatRatingBar ratingBarFourth,
      AppCompatRatingBar ratingBarFifth, AppCompatRatingBar ratingBarSixth,
      AppCompatButton skipButton) {
    // The last argument gives ViewDataBinding one local observable slot, which the subclass uses
    // for the handler.
    super(_bindingComponent, _root, 1);
    this.ratingsContainer = ratingsContainer;
    this.submitButton = submitButton;
    this.cancelButton = cancelButton;
    this.ratingTitle = ratingTitle;
    this.ratingSubtitle = ratingSubtitle;
    this.ratingBarFirst = ratingBarFirst;
    this.ratingBarSecond = ratingBarSecond;
    this.ratingBarThird = ratingBarThird;
    this.ratingBarFourth = ratingBarFourth;
    this.ratingBarFifth = ratingBarFifth;
    this.ratingBarSixth = ratingBarSixth;
    this.skipButton = skipButton;
  }
}
