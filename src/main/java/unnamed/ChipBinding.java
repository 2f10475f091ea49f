/*
 * Binds one KeywordItem to a chip. setVariable installs the item and watches it in observable slot
 * 0, property changes set dirty bits, and executeBindings turns those bits into new chip text and,
 * on a full refresh, the click listener. Clicks come back through handleClick, which forwards the
 * item's keyword to the item's listener. Bit 1 marks a new item or property 0, bit 2 marks
 * property 78 and bit 4 marks invalidateAll; every method that touches the bits locks on this.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.chip.Chip;

public final class ChipBinding extends BaseChipBinding implements ClickListenerAdapter.ClickHandler {

    /**
     * With no includes and no id map, mapBindings finds only the tagged root, so the array has one
     * entry, the chip.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    private final View.OnClickListener callback;
    private long mDirtyFlags = -1;

    public ChipBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 1, sIncludes, sViewsWithIds));
    }

    private ChipBinding(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        super(bindingComponent, view, (Chip) objArr[0]);
        this.chip.setTag(null);
        setRootTag(view);
        // Assigned before invalidateAll requests the full refresh, because executeBindings attaches it under bit 4.
        this.callback = new ClickListenerAdapter(this, 1);
        invalidateAll();
    }

    /**
     * Maps an observed property id to a dirty bit and returns whether it matters, so unknown ids
     * trigger no rebind.
     */
    private boolean onChangeItem(int i) {
        switch (i) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 1;
                }
                return true;
            case 78:
                synchronized (this) {
                    this.mDirtyFlags |= 2;
                }
                return true;
            default:
                return false;
        }
    }

    @Override
    public final void handleClick(int i, View view) {
        // Does nothing when no item is bound or the item has no listener. The click id i is not
        // consulted, since this binding registers a single callback.
        KeywordItem keywordItem = this.item;
        boolean z = keywordItem != null;
        if (z && keywordItem.listener != null) {
            keywordItem.listener.onKeywordClick(keywordItem.keyword);
        }
    }

    @Override
    public final boolean onFieldChange(int i, Object object, int i2) {
        switch (i) {
            case 0:
                return onChangeItem(i2);
            default:
                return false;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object obj) {
        if (variableId != BR.model) {
            return false;
        }
        KeywordItem KeywordItem = (KeywordItem) obj;
        // updateRegistration moves slot 0's observer from the old item to this one, so later
        // changes to the old item no longer mark this binding dirty.
        updateRegistration(0, KeywordItem);
        this.item = KeywordItem;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(90);
        super.requestRebind();
        return true;
    }

    @Override
    public final void executeBindings() {
        long j;
        String str = null;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        KeywordItem keywordItem = this.item;
        // Worked case: a change of property 78 alone leaves the flags at 2. Then 2 & 7 updates the
        // text, while 2 & 4 is 0 and the listener is left alone.
        long j2 = j & 7;
        if (!(j2 == 0 || keywordItem == null)) {
            str = keywordItem.keyword;
        }
        // Bit 4 is set only by the initial -1 and by invalidateAll, so swapping the item never reattaches the
        // listener.
        long j3 = j & 4;
        if (j3 != 0) {
            this.chip.setOnClickListener(this.callback);
        }
        if (j2 != 0) {
            this.chip.setChipText(str);
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }
}
