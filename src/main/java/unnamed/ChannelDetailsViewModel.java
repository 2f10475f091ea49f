/*
 * Copies a channel's id, title, thumbnail URL and custom URL from the screen arguments into an
 * observable state, then hands that state to the layout binding as its model variable.
 * onViewCreated must run before onBindingCreated, because the state is only created there; an
 * earlier binding would be given null.
 */
package unnamed;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.databinding.BaseObservable;
import androidx.databinding.ViewDataBinding;

public final class ChannelDetailsViewModel extends BasePresenter<ChannelDetailsView> {

    /**
     * Observable holder the layout binds to; only title and thumbnail changes raise property
     * notifications, while the id and custom URL are set silently.
     */
    public static final class ChannelDetailsState extends BaseObservable {

        public String channelId;
        public String channelTitle;
        public String thumbnailUrl;
        public String customUrl;
    }

    private ChannelDetailsState state;

    @Override
    public final void onViewCreated(Bundle savedInstanceState, Bundle args) {
        super.onViewCreated(savedInstanceState, args);
        // A fresh state is built on every call, so its fields start null and any non-null argument
        // passes the inequality checks below.
        state = new ChannelDetailsState();

        if (args != null) {
            String channelId = args.getString("channelId");
            String channelTitle = args.getString("channelTitle");
            String thumbnailUrl = args.getString("thumbnailUrl");
            String customUrl = args.getString("customUrl");

            if (channelId != null && !TextUtils.equals(channelId, state.channelId)) {
                state.channelId = channelId;
            }

            if (channelTitle != null && !TextUtils.equals(channelTitle, state.channelTitle)) {
                state.channelTitle = channelTitle;
                state.notifyPropertyChanged(105);
            }

            if (thumbnailUrl != null && !CommonUtils.equalsSafe(state.thumbnailUrl, thumbnailUrl)) {
                state.thumbnailUrl = thumbnailUrl;
                state.notifyPropertyChanged(71);
            }

            if (customUrl != null && !TextUtils.equals(customUrl, state.customUrl)) {
                state.customUrl = customUrl;
            }
        }
    }

    @Override
    public final <D extends ViewDataBinding> void onBindingCreated(D binding) {
        super.onBindingCreated(binding);
        binding.setVariable(BR.model, state);
    }
}
