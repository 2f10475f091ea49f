/*
 * Shows a channel's statistics as a list driven by ChannelStatsPresenter. That presenter is built
 * with the application's locale or, when none is set, the device default. Setting a new non-null
 * channel empties the list and asks the presenter to load stats for it. Daily entries passed to
 * setEntries are ignored.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.cyretra.ytb.BaseApplication;

import java.util.List;
import java.util.Locale;

public final class AnalyticsListFragment extends BaseMvpFragment<ViewDataBinding, ChannelStatsPresenter, AnalyticsListView> implements AnalyticsListView {

	private FavoritesHost parent;

	@Override
	public final void onDetach() {
		parent = null;
		super.onDetach();
	}

	@Override
	public final void onAttach(Context context) {
		super.onAttach(context);
		// The host must implement FavoritesHost; the reference is dropped again in onDetach.
		this.parent = (FavoritesHost) context;
	}

	@Override
	public final void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
	}

	@Override public final String getTitle() {
		return "AnalyticsListMvpView";
	}

	@Override
	public final ChannelStatsPresenter createPresenter(Context context) {
		BaseApplication application = BaseApplication.fromContext(context);
		Locale locale = application.locale;
		if (locale == null) {
			locale = Locale.getDefault();
		}

		return new ChannelStatsPresenter(this, locale);
	}

	@Override public final void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}

	@Override
	public final View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return super.createView(inflater, container, savedInstanceState);
	}

	@Override
	public final void setChannel(ChannelSelection channel) {
		ChannelStatsPresenter p = (ChannelStatsPresenter) presenter;
		if (p != null && !CommonUtils.equalsSafe(p.stats, channel)) {
			p.stats = channel;

			// A null channel is only stored, leaving the old rows on screen.
			if (channel != null) {
				// Clear old content before showing new
				p.shownCount = 0;

				NestedItemAdapter adapter = p.items;
				adapter.items.clear();
				adapter.notifyDataSetChanged();

				p.updateStats(channel);
				p.handler.notifyPropertyChanged(30);
			}

		}
	}

	@Override
	public final void setEntries(List<DailyStat> entries) {
	}

	@Override
	public final int getLayoutResId() {
		return 2131624020;
	}
}
