/*
 * Dismissable presenter for a rating view that registers itself with the view on construction. It
 * binds a handler whose RatingBar listener pushes each new rating back to the view. Its lifecycle
 * overrides only delegate to the base class.
 */
package unnamed;

import android.os.Bundle;
import android.widget.RatingBar;

import androidx.databinding.BaseObservable;
import androidx.databinding.ViewDataBinding;

public final class RatingPresenter extends DismissablePresenter<RatingView> {

  private final RatingChangeHandler changeHandler;

  public RatingPresenter(RatingView view) {
    this.view = view;
    view.setListener(this);
    changeHandler = new RatingChangeHandler();
  }

  @Override public void onDialogDismiss() {
    super.onDialogDismiss();
  }

  @Override public void onViewCreated(Bundle savedInstanceState, Bundle args) {
    super.onViewCreated(savedInstanceState, args);
  }

  @Override public <D extends ViewDataBinding> void onBindingCreated(D binding) {
    super.onBindingCreated(binding);
    binding.setVariable(BR.model, changeHandler);
  }

  @Override public void onViewAttached() {
    super.onViewAttached();
  }

  @Override public void onViewDetached() {
    super.onViewDetached();
  }

  public final class RatingChangeHandler extends BaseObservable {
    public final RatingPresenter presenter = RatingPresenter.this;

    public RatingBar.OnRatingBarChangeListener listener() {
      // The returned listener forwards every change, whether from the user or from code, to
      // onRatingChanged.
      return (ratingBar, rating, fromUser) -> onRatingChanged(ratingBar, rating, fromUser);
    }

    private void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
      // A null view makes the change a no-op.
      if (view != null) {
        view.setRating(rating);
      }
    }
  }
}
