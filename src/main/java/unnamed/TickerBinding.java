/*
 * Binds a SubscriberCountLabel to a TickerView inside a linear layout: the label's text goes to
 * the ticker, and the ticker's font family is set from a string resource. setVariable observes the
 * label in slot 0 and sets 0x1. A change to the label's field 60 sets 0x2, and invalidateAll sets
 * 0x4. executeBindings takes a snapshot of the mask and clears it under the lock.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.robinhood.ticker.TickerView;

public final class TickerBinding extends BaseItemBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    private final androidx.appcompat.widget.LinearLayoutCompat linearLayout;
    private final TickerView tickerView;

    private long mDirtyFlags = 0xffffffffffffffffL;

    public TickerBinding(DataBindingComponent component, View root) {
        // 2 views: the layout at index 0 and the ticker at index 1, with none looked up by id.
        this(component, root, mapBindings(component, root, 2, sIncludes, sViewsWithIds));
    }

    private TickerBinding(DataBindingComponent component, View root, Object[] bindings) {
        // The views are kept in private fields here instead of being passed to the base
        // constructor.
        super(component, root
        );
        this.linearLayout = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.linearLayout.setTag(null);
        this.tickerView = (TickerView) bindings[1];
        this.tickerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Only 0x4 applies the font, so the font is set once per invalidateAll rather than
                // on each text change.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        if (variableId != BR.model) {
            return false;
        }
        SubscriberCountLabel item = (SubscriberCountLabel) variable;
        updateRegistration(0, item);
        this.mItem = item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(90);
        super.requestRebind();
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        return onChangeItem(fieldId);
    }

    private boolean onChangeItem(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 60) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemText = null;
        SubscriberCountLabel item = mItem;

        // Mask 0x7 covers every bit, so any change resets the text; a null label gives null text.
        if ((dirtyFlags & 0x7L) != 0) {
                if (item != null) {
                    itemText = item.text;
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            this.tickerView.setText(itemText);
        }
        // Example: a text change gives 0x2, which passes 0x7 but not 0x4, so the text updates and
        // the font is left alone.
        if ((dirtyFlags & 0x4L) != 0) {
            TickerView view = this.tickerView;
            FontUtils.applyFontFamily(view, view.getResources().getString(2131886394));
        }
    }
}
