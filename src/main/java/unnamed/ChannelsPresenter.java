/*
 * Presenter that only binds an empty observable model to the layout under the model variable; its
 * view-creation step just delegates to the base presenter.
 */
package unnamed;

import android.os.Bundle;

import androidx.databinding.BaseObservable;
import androidx.databinding.ViewDataBinding;

public final class ChannelsPresenter extends BasePresenter<ChannelsView> {

  private ChannelsModel model;

  public ChannelsPresenter() {
    model = new ChannelsModel();
  }

  @Override public void onViewCreated(Bundle savedInstanceState, Bundle args) {
    super.onViewCreated(savedInstanceState, args);
  }

  @Override public <D extends ViewDataBinding> void onBindingCreated(D binding) {
    super.onBindingCreated(binding);
    binding.setVariable(BR.model, model);
  }

  public static final class ChannelsModel extends BaseObservable {}
}
