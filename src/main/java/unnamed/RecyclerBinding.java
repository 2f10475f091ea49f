package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerBinding extends BaseRecyclerBinding {

    private static final ViewDataBinding.u2ca sIncludes = null;
    /**
     * No ids are needed: the RecyclerView is the root at slot 0, hence the count 1.
     */
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * Bit 1 is an item swap or property 0, bit 2 is property 15, and bit 4 is a full refresh. -1
     * sets all of them.
     */
    private long mDirtyFlags = -1;

    public RecyclerBinding(BindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ˊ(bindingComponent, view, 1, sIncludes, sViewsWithIds));
    }

    private RecyclerBinding(BindingComponent bindingComponent, View view, Object[] objArr) {
        super(bindingComponent, view, (RecyclerView) objArr[0]);
        this.recyclerView.setTag(null);
        ˊ(view);
        ˎ();
    }

    private boolean onChangeItem(int i) {
        switch (i) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 1;
                }
                return true;
            // Property 15 gets bit 2 so that a change to it alone re-sets the adapter.
            case 15:
                synchronized (this) {
                    this.mDirtyFlags |= 2;
                }
                return true;
            default:
                return false;
        }
    }

    @Override
    public final boolean ˊ(int i, int i2) {
        switch (i) {
            case 0:
                return onChangeItem(i2);
            default:
                return false;
        }
    }

    @Override
    public final boolean ˊ(Object obj) {
        KeywordsGroup KeywordsGroup = (KeywordsGroup) obj;
        ˊ(0, KeywordsGroup);
        this.item = KeywordsGroup;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        ˊ(90);
        super.ᐝ();
        return true;
    }

    @Override
    public final void ˋ() {
        long j;
        NestedItemAdapter<KeywordItem> nestedItemAdapter = null;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        KeywordsGroup keywordsGroup = this.item;
        // Mask 7 covers all three bits. A null item passes a null adapter to the RecyclerView.
        long j2 = j & 7;
        if (!(j2 == 0 || keywordsGroup == null)) {
            nestedItemAdapter = keywordsGroup.keywords;
        }
        if (j2 != 0) {
            BindingAdapters.setAdapterWithSnap(this.recyclerView, nestedItemAdapter, false);
        }
    }

    @Override
    public final void ˎ() {
        synchronized (this) {
            // This replaces the pending bits with bit 4, which ˋ's mask includes.
            this.mDirtyFlags = 4;
        }
        ᐝ();
    }

    @Override
    public final boolean ˏ() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }
}
