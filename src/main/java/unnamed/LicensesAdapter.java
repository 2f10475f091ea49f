package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyretra.ytb.R;
import com.cyretra.ytb.ui.licenses.LicensesActivity;

import java.util.List;

public final class LicensesAdapter
    extends RecyclerView.Adapter {

  private final Context context;
  private final List<LicenseEntry> items;

  @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    // The cast holds because onCreateViewHolder only creates LicenseViewHolder instances.
    LicenseViewHolder dependencyViewHolder = (LicenseViewHolder) holder;
    final LicenseEntry item = this.items.get(position);
    dependencyViewHolder.titleView.setText(item.name);
    dependencyViewHolder.copyrightView.setText(item.copyrightHolder);
    // The listener is set again on every bind, so a recycled row acts on its current entry.
    dependencyViewHolder.container.setOnClickListener(view -> onLicenseClicked(item, view));
  }

  @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent,
                                                              int viewType) {
    View view = LayoutInflater.from(parent.getContext())
        .inflate(R.layout.list_item_licenses, parent, false);
    return new LicenseViewHolder(view);
  }

  private void onLicenseClicked(LicenseEntry item, View view) {
    // The activity is needed for its fragment manager and as the launcher of the custom tab.
    if (context instanceof LicensesActivity) {
      final LicensesActivity activity = (LicensesActivity) this.context;
      // License text takes precedence over the URL when both are present.
      if (!TextUtils.isEmpty(item.license)) {
        DependencyDialogFragment.newInstance(context.getString(R.string.licence_name, item.name),
                item.license)
                .show(activity.getSupportFragmentManager(), "DependencyDialogFragment");
      } else if (!TextUtils.isEmpty(item.url)) {
        AppUtils.openUrlInCustomTab(activity, item.url);
      }
    }
  }

  @Override public int getItemCount() {
    return items.size();
  }

  static final class LicenseViewHolder extends RecyclerView.ViewHolder {

    FrameLayout container;
    TextView copyrightView;
    TextView titleView;

    LicenseViewHolder(View view) {
      super(view);
      container = (FrameLayout) view.findViewById(R.id.container);
      titleView = (TextView) view.findViewById(R.id.title);
      copyrightView = (TextView) view.findViewById(R.id.copyright_holder);
    }
  }

  /**
   * Stores the caller's list itself rather than a copy.
   */
  public LicensesAdapter(Context context, List<LicenseEntry> items) {
    this.context = context;
    this.items = items;
  }
}
