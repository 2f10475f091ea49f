/*
 * Presenter that creates a bindable channel profile state when its view is created, fills it from
 * the second bundle's channelUrl and thumbnailUrl, and exposes it to the layout as the model
 * variable once the binding exists. onViewCreated must run before onBindingCreated, or the binding
 * receives a null state.
 */
package unnamed;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.databinding.BaseObservable;
import androidx.databinding.ViewDataBinding;

public final class ChannelProfilePresenter extends BasePresenter<QRCodeView2> {

    /**
     * Recreated on each onViewCreated, so earlier values such as expanded are reset to false.
     */
    public ChannelProfilePresenter.ChannelProfileState state;

    @Override
    public final void onViewCreated(Bundle args, Bundle bundle) {
        super.onViewCreated(args, bundle);
        this.state = new ChannelProfileState();
        if (bundle != null) {
            String channelUrl = bundle.getString("channelUrl");
            String thumbnailUrl = bundle.getString("thumbnailUrl");
            if (channelUrl != null) {
                ChannelProfilePresenter.ChannelProfileState state = this.state;
                // Only thumbnailUrl raises a property change here; channelUrl is stored without
                // any notification.
                if (!TextUtils.equals(channelUrl, state.channelUrl)) {
                    state.channelUrl = channelUrl;
                }
            }
            if (thumbnailUrl != null) {
                ChannelProfilePresenter.ChannelProfileState state2 = this.state;
                String str = state2.thumbnailUrl;
                // Notifies only when the new value differs from the stored one.
                if (!CommonUtils.equalsSafe(str, thumbnailUrl)) {
                    state2.thumbnailUrl = thumbnailUrl;
                    // notify the data binding that the thumbnail changed
                    state2.notifyPropertyChanged(71);
                }
            }
        }
    }

    @Override
    public final <D extends ViewDataBinding> void onBindingCreated(D binding) {
        super.onBindingCreated(binding);
        binding.setVariable(BR.model, this.state);
    }

    public final class ChannelProfileState extends BaseObservable {
        /**
         * Exposes the owning presenter to the layout alongside the state.
         */
        public final ChannelProfilePresenter presenter = ChannelProfilePresenter.this;
        public boolean expanded;
        public String channelUrl;
        public String thumbnailUrl;

        public final void setExpanded(boolean value) {
            if (this.expanded != value) {
                this.expanded = value;
                // notify the data binding that the expanded flag changed
                this.notifyPropertyChanged(7);
            }
        }
    }

}
