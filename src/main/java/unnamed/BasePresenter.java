/*
 * Base presenter that stores its view host and implements each lifecycle callback as a log line
 * written only when verbose logging is on, so subclasses override just the callbacks they need.
 * setView attaches the host and onViewDetached clears it again.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.ViewDataBinding;

public class BasePresenter<T extends ViewHost> implements LifecycleView<T> {
    /**
     * Null until setView and again after onViewDetached; subclasses reading it outside that window
     * get null.
     */
    public T view;

    @Override
    public void onViewDestroyed() {
        // Checking the flag first skips building the message string when verbose logging is off.
        if (Logger3.LogFlags.isVerbose()) {
            Logger3.info("lifeCycle", getClass().getSimpleName() + " onViewDestroyed");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (Logger3.LogFlags.isVerbose()) {
            Logger3.info("lifeCycle", getClass().getSimpleName() + " onActivityResult");
        }
    }

    @Override
    public void onSaveState(Bundle outState) {
        if (Logger3.LogFlags.isVerbose()) {
            Logger3.info("lifeCycle", getClass().getSimpleName() + " onSaveState");
        }
    }

    @Override
    public void onViewCreated(Bundle savedInstanceState, Bundle arguments) {
        if (Logger3.LogFlags.isVerbose()) {
            Logger3.info("lifeCycle", getClass().getSimpleName() + " onViewCreated");
        }
    }

    @Override
    public <D extends ViewDataBinding> void onBindingCreated(D dataBinding) {
    }

    @Override
    public final void setView(T view) {
        this.view = view;
    }

    @Override
    public void onViewResumed() {
        if (Logger3.LogFlags.isVerbose()) {
            Logger3.info("lifeCycle", getClass().getSimpleName() + " onViewResumed");
        }
    }

    @Override
    public void onViewPaused() {
        if (Logger3.LogFlags.isVerbose()) {
            Logger3.info("lifeCycle", getClass().getSimpleName() + " onViewPaused");
        }
    }

    @Override
    public void onViewAttached() {
        if (Logger3.LogFlags.isVerbose()) {
            Logger3.info("lifeCycle", getClass().getSimpleName() + " onViewAttached");
        }
    }

    @Override
    public void onViewDetached() {
        if (Logger3.LogFlags.isVerbose()) {
            Logger3.info("lifeCycle", getClass().getSimpleName() + " onViewDetached");
        }

        // Dropping the reference stops the presenter from keeping the detached host reachable.
        view = null;
    }
}
