/*
 * Reads the channel title and subscriber count from the screen arguments into public fields when
 * the view is created, then binds a state object as the layout's model. The state's only member is
 * a reference back to this presenter, whose public fields hold the values; onViewCreated must run
 * first for the state to be non-null.
 */
package unnamed;

import android.os.Bundle;

import androidx.databinding.BaseObservable;
import androidx.databinding.ViewDataBinding;

public final class ChannelHeaderViewModel extends BasePresenter<ChannelHeaderView> {

    public final class ChannelHeaderState extends BaseObservable {
        public final ChannelHeaderViewModel owner = ChannelHeaderViewModel.this;
    }

    public long channelSubscribers;

    public String channelTitle;

    private ChannelHeaderState state;

    @Override
    public final void onViewCreated(Bundle savedInstanceState, Bundle args) {
        super.onViewCreated(savedInstanceState, args);
        state = new ChannelHeaderState();

        if (args != null) {
            channelTitle = args.getString("channelTitle");
        }

        if (!CommonUtils.equalsSafe(channelTitle, channelTitle)) {
            channelTitle = channelTitle;
            state.notifyPropertyChanged(79);
        }

        if (args != null) {
            // getLong returns 0 when the key is absent, so a missing count becomes zero.
            channelSubscribers = args.getLong("channelSubscribers");
        }

        if (!CommonUtils.equalsSafe(channelSubscribers, channelSubscribers)) {
            channelSubscribers = channelSubscribers;
            state.notifyPropertyChanged(17);
        }
    }

    @Override
    public final <D extends ViewDataBinding> void onBindingCreated(D binding) {
        super.onBindingCreated(binding);
        binding.setVariable(BR.model, state);
    }
}
