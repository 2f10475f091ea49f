/*
 * Supplies a three-page pager with a channel, a favorites and an alerts fragment, titled from
 * string resources in that order. The constructor first adopts fragments of those types that the
 * FragmentManager already holds, such as ones restored after recreation. It then creates new
 * instances for any slots still empty, so every slot is filled before the pager asks for pages.
 * getItem and getPageTitle index the arrays directly, so positions must stay within 0 to 2.
 */
package unnamed;

import android.content.Context;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

public final class PurchaseTabsAdapter extends FragmentPagerAdapter {
    public final BaseFragment[] fragments;
    private final String[] titles;
    private final int[] iconIds;

    @Override
    public final Fragment getItem(int position) {
        return this.fragments[position];
    }

    @Override
    public final int getCount() {
        return this.fragments.length;
    }

    @Override
    public final CharSequence getPageTitle(int position) {
        return this.titles[position];
    }

    public PurchaseTabsAdapter(FragmentManager manager, Context context) {
        super(manager);
        // The fragments and titles arrays share the size 3, which must match the three cases
        // handled in the loops below.
        this.fragments = new BaseFragment[3];
        this.titles = new String[3];
        this.iconIds = new int[]{2131230918, 2131230895, 2131230917};
        this.titles[0] = context.getString(2131886158);
        this.titles[1] = context.getString(2131886236);
        this.titles[2] = context.getString(2131886131);
        // If the manager holds two fragments of the same type, the later one in its list takes the
        // slot.
        List<Fragment> existing = manager.getFragments();
        if(CommonUtils.isNotEmpty((Collection) existing)) {
            Iterator<Fragment> iterator = existing.iterator();

            while(iterator.hasNext()) {
                Fragment fragment = iterator.next();
                if(fragment instanceof ChannelFragment) {
                    this.fragments[0] = (BaseFragment) fragment;
                } else if(fragment instanceof FavoritesFragment) {
                    this.fragments[1] = (BaseFragment) fragment;
                } else if(fragment instanceof AlertsFragment) {
                    this.fragments[2] = (BaseFragment) fragment;
                }
            }
        }
        // New fragments are created for any slot the manager did not restore.
        for(int index = 0; index < this.fragments.length; ++index) {
            if(this.fragments[index] == null) {
                BaseFragment created;
                switch(index) {
                    case 0:
                        created = ChannelFragment.newInstance();
                        this.fragments[0] = created;
                        break;
                    case 1:
                        created = FavoritesFragment.newInstance();
                        this.fragments[1] = created;
                        break;
                    case 2:
                        created = AlertsFragment.newInstance();
                        this.fragments[2] = created;
                }
            }
        }

    }
}
