/*
 * Presenter for the channel stats screen that holds a PrefsHelper and exposes itself to data
 * binding through a holder object created when the view is created.
 */
package unnamed;

import android.os.Bundle;

import androidx.databinding.BaseObservable;
import androidx.databinding.ViewDataBinding;

public final class ChannelStatsPresenter2 extends BasePresenter<ChannelStatsView>
{

    public PrefsHelper dependency;
    private ComponentHolder component;

    public ChannelStatsPresenter2(PrefsHelper prefshelper)
    {
        dependency = prefshelper;
    }

    @Override
    public final void onViewCreated(Bundle arguments, Bundle savedInstanceState)
    {
        // The component must exist before onBindingCreated runs; if the binding arrives first, setVariable
        // receives null.
        super.onViewCreated(arguments, savedInstanceState);
        component = new ComponentHolder();
    }

    @Override
    public final <D extends ViewDataBinding> void onBindingCreated(D viewdatabinding)
    {
        super.onBindingCreated(viewdatabinding);
        // Binding expressions reach the presenter through the model variable, via
        // ComponentHolder.presenter.
        viewdatabinding.setVariable(BR.model, component);
    }

    // Inner class
    public final class ComponentHolder extends BaseObservable
    {
    /**
     * Captures the outer presenter when the holder is built, so layouts bound to the holder can
     * reach presenter members.
     */
    public final ChannelStatsPresenter2 presenter = ChannelStatsPresenter2.this;
    }
}
