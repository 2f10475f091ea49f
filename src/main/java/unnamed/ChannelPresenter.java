/*
 * Backs a channel screen whose id comes from the "channelId" argument. It exposes a visibility
 * flag and a tab index to the layout through an observable state bound as its model. On resume, a
 * non-empty id makes the state visible and becomes the view's title. On pause, the state is
 * hidden.
 */
package unnamed;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.databinding.BaseObservable;
import androidx.databinding.ViewDataBinding;

public final class ChannelPresenter extends BasePresenter<AnalyticsView> {

	private String channelId;
	public final ChannelState state;

	public final class ChannelState extends BaseObservable {
		public final ChannelPresenter presenter = ChannelPresenter.this;

		/**
		 * Starts visible. With an empty id, resume never sets it back, so after the first pause it
		 * stays hidden.
		 */
		public boolean visible = true;
		public int tabIndex = 0;

		public void setVisible(boolean visible) {
			if (this.visible != visible) {
				this.visible = visible;
				notifyPropertyChanged(77);
			}
		}

		public void setTabIndex(int tabIndex) {
			if (this.tabIndex != tabIndex) {
				this.tabIndex = tabIndex;
				notifyPropertyChanged(70);
				notifyPropertyChanged(103);
			}
		}
	}

	public ChannelPresenter(AnalyticsView view) {
		this.view = view;
		view.setPresenter(this);
		this.state = new ChannelState();
	}

	@Override
	public final void onViewDestroyed() {
		super.onViewDestroyed();
	}

	@Override
	public final void onViewCreated(Bundle savedState, Bundle args) {
		super.onViewCreated(savedState, args);
		// Without arguments, channelId stays null and resume does nothing.
		if (args != null) {
			this.channelId = args.getString("channelId");
		}
	}

	@Override
	public final <D extends ViewDataBinding> void onBindingCreated(D binding) {
		super.onBindingCreated(binding);
		binding.setVariable(BR.model, state);
	}

	@Override
	public final void onViewResumed() {
		super.onViewResumed();

		if (CommonUtils.isNotNullOrEmpty(channelId) &&
				!TextUtils.isEmpty(channelId)) {

			AnalyticsView view = this.view;
			if (view != null) {
				state.setVisible(true);
				view.setTitle(channelId);
			}
		}
	}

	@Override
	public final void onViewPaused() {
		super.onViewPaused();

		state.setVisible(false);
	}
}
