package unnamed;

import java.util.ArrayList;
import java.util.List;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

/**
 * Pages in the order of the fragments list, which callers fill before setting the adapter.
 */
public final class FragmentTabsAdapter<T extends Fragment> extends FragmentPagerAdapter {
    public final List<T> fragments = new ArrayList<>();

    public FragmentTabsAdapter(FragmentManager manager) {
        super(manager);
    }

    @Override
    public final T getItem(int position) {
        return this.fragments.get(position);
    }

    @Override
    public final int getCount() {
        return this.fragments.size();
    }
}
