/*
 * Callbacks a presenter implements so its host can bind itself with setView and forward creation,
 * attach, resume, pause, detach, destruction, saved state, activity results and a newly created
 * data binding.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.ViewDataBinding;

public interface LifecycleView<V extends ViewHost> {
    void onViewDestroyed();

    void onActivityResult(int requestCode, int resultCode, Intent data);

    void onSaveState(Bundle outState);

    void onViewCreated(Bundle savedInstanceState, Bundle arguments);

    <D extends ViewDataBinding> void onBindingCreated(D dataBinding);

    void setView(V view);

    void onViewResumed();

    void onViewPaused();

    void onViewAttached();

    void onViewDetached();
}
