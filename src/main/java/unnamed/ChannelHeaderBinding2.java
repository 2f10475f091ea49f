/*
 * Binds a ChannelHeaderViewModel.ChannelHeaderState to a channel header: a formatted title and
 * toolbar title from the channel title, an icon tier picked by subscriber count, and a subtitle
 * with a subscriber milestone. setVariable registers the state in observed slot 0, and
 * onFieldChange turns its property ids into dirty bits. executeBindings snapshots and clears those
 * bits under the lock and recomputes only the values whose bit groups are set. invalidateAll sets
 * bit 0x10, which every group mask includes, so the first pass fills all views.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.appbar.AppBarLayout;
import com.cyretra.ytb.base.ui.components.ElasticDragDismissFrameLayout;
import com.cyretra.ytb.base.ui.components.SquareImageView;

import nl.dionsegijn.konfetti.KonfettiView;

public final class ChannelHeaderBinding2 extends ConfettiBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Views found by id rather than by binding tag go to indexes 5 and 6 of the mapped array,
        // which the constructor casts to the KonfettiView and the AppBarLayout.
        ChannelHeaderBinding2.sViewsWithIds.put(2131427646, 5);
        ChannelHeaderBinding2.sViewsWithIds.put(2131427432, 6);
    }

    public ChannelHeaderBinding2(final DataBindingComponent bindingComponent, final View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, ChannelHeaderBinding2.sIncludes, ChannelHeaderBinding2.sViewsWithIds));
    }

    private ChannelHeaderBinding2(final DataBindingComponent bindingComponent, final View root, final Object[] array) {
        // The superclass takes the views in its own order, not in array order; index 0, the root,
        // is the drag-dismiss layout.
        super(bindingComponent, root, (AppBarLayout)array[6], (AppCompatTextView)array[2], (ElasticDragDismissFrameLayout)array[0], (KonfettiView)array[5], (SquareImageView)array[3], (AppCompatTextView)array[4], (Toolbar)array[1]);
        this.mDirtyFlags = -1L;
        this.titleView.setTag(null);
        this.dragDismissLayout.setTag(null);
        this.imageView.setTag(null);
        this.subtitleView.setTag(null);
        this.toolbar.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    /**
     * Property 0 (the whole state) sets 0x1, 79 sets 0x2, 120 sets 0x4 and 17 sets 0x8; unknown
     * ids return false and request no rebind.
     */
    private boolean markDirty(final int n) {
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
                return true;
            }
        }
        if (n == 79) {
            synchronized (this) {
                this.mDirtyFlags |= 0x2L;
                return true;
            }
        }
        if (n == 120) {
            synchronized (this) {
                this.mDirtyFlags |= 0x4L;
                return true;
            }
        }
        if (n == 17) {
            synchronized (this) {
                this.mDirtyFlags |= 0x8L;
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(final int n, final Object object, final int n2) {
        if (n != 0) {
            return false;
        }
        return this.markDirty(n2);
    }

    @Override
    public final boolean setVariable(int variableId, final Object object) {
        if (variableId != BR.model) {
            return false;
        }
        final ChannelHeaderViewModel.ChannelHeaderState stateViewModel = (ChannelHeaderViewModel.ChannelHeaderState)object;
        this.updateRegistration(0, stateViewModel);
        this.vm = stateViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(90);
        super.requestRebind();
        return true;
    }

    @Override
    public final void executeBindings() {
        final long mDirtyFlags;
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final ChannelHeaderViewModel.ChannelHeaderState vm = this.vm;
        // 31 (0x1F) covers the four field bits and the full-rebind bit 0x10. Masks 0x13, 0x15 and
        // 0x19 each pair the state and full-rebind bits with one property bit, so a change to
        // property 79 alone (0x2) updates only the title and toolbar.
        final long changed = 31L & mDirtyFlags;
        String channelTitle = null;
        String titleText = null;
        int iconRes = 0;
        String subtitleText = null;
        if (changed != 0L) {
            if ((mDirtyFlags & 0x13L) != 0x0L) {
                if (vm != null) {
                    channelTitle = vm.owner.channelTitle;
                }
                // The format string is filled even when the state is null, and then gets a null
                // argument.
                titleText = this.titleView.getResources().getString(2131886443, new Object[] { channelTitle });
            }
            // Icon tier chosen by subscriber count
            if ((mDirtyFlags & 0x15L) != 0x0L && vm != null) {
                // Five half-open ranges: below 100,000; 100,000 to under 1,000,000; to under
                // 10,000,000; to under 50,000,000; and 50,000,000 or more. For example, 2,500,000
                // selects the third resource. A null state leaves iconRes at 0.
                if (vm.owner.channelSubscribers < 100000L) {
                    iconRes = 2131231004;
                }
                else if (vm.owner.channelSubscribers >= 100000L && vm.owner.channelSubscribers < 1000000L) {
                    iconRes = 2131231008;
                }
                else if (vm.owner.channelSubscribers >= 1000000L && vm.owner.channelSubscribers < 10000000L) {
                    iconRes = 2131231006;
                }
                else if (vm.owner.channelSubscribers >= 10000000L && vm.owner.channelSubscribers < 50000000L) {
                    iconRes = 2131231005;
                }
                else {
                    iconRes = 2131231007;
                }
            }
            if ((mDirtyFlags & 0x19L) != 0x0L) {
                String localized = null;
                if (vm != null) {
                    // The milestone label uses strict bounds on both ends, unlike the icon tiers.
                    // A count inside a range gets a fixed label, e.g. 3,000,000 gives 1M. Counts
                    // of 100,000 or less and exact boundaries such as 1,000,000 or 50,000,000 fall
                    // through to CountFormatter.formatCount.
                    if (vm.owner.channelSubscribers > 100000L && vm.owner.channelSubscribers < 1000000L) {
                        localized = "100K";
                    }
                    else if (vm.owner.channelSubscribers > 1000000L && vm.owner.channelSubscribers < 10000000L) {
                        localized = "1M";
                    }
                    else if (vm.owner.channelSubscribers > 10000000L && vm.owner.channelSubscribers < 50000000L) {
                        localized = "10M";
                    }
                    else if (vm.owner.channelSubscribers > 50000000L) {
                        localized = "50M";
                    }
                    else {
                        localized = CountFormatter.formatCount(vm.owner.channelSubscribers);
                    }
                }
                // With a null state the format argument is null.
                subtitleText = this.subtitleView.getResources().getString(2131886425, new Object[] { localized });
            }
        }
        if ((mDirtyFlags & 0x13L) != 0x0L) {
            // The title view and the toolbar change together from the same bit group 0x13.
            TextViewBindingAdapter.setText(this.titleView, titleText);
            this.toolbar.setTitle(channelTitle);
        }
        if ((mDirtyFlags & 0x15L) != 0x0L) {
            BindingAdapters.setImageRes(this.imageView, iconRes);
        }
        if ((mDirtyFlags & 0x19L) != 0x0L) {
            TextViewBindingAdapter.setText(this.subtitleView, subtitleText);
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 16 is bit 0x10, which is part of every group mask.
            this.mDirtyFlags = 16L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }
}
