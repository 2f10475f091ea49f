/*
 * Presenter for the licenses screen that creates an empty data-binding observer when the view is
 * created and binds it as the layout model.
 */
package unnamed;

import android.os.Bundle;

import androidx.databinding.BaseObservable;
import androidx.databinding.ViewDataBinding;

public final class LicensesPresenter extends BasePresenter<LicensesView> {

  private LicensesObserver observer;

  @Override public void onViewCreated(Bundle savedState, Bundle args) {
    super.onViewCreated(savedState, args);
    observer = new LicensesObserver();
  }

  @Override public <D extends ViewDataBinding> void onBindingCreated(D binding) {
    super.onBindingCreated(binding);
    // onViewCreated must have run first, otherwise a null model is bound.
    binding.setVariable(BR.model, observer);
  }

  public final class LicensesObserver extends BaseObservable {
  }
}
