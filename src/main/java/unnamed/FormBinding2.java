package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Form binding with no view expressions. vm is stored, but ˋ never reads it and only clears the
 * flags.
 */
public final class FormBinding2 extends BaseFormBinding {

    private static final ViewDataBinding.u2ca sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * -1 marks everything dirty until the first ˋ pass. ˎ later overwrites this with 2.
     */
    private long mDirtyFlags = -1;

    static {
        // Each number here is the objArr index the constructor casts for that view, and slot 0 is
        // the root. Moving a slot needs the matching cast moved too. The count 6 covers slots 0 to
        // 5.
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.editText_help, 2);
        sViewsWithIds.put(R.id.editText_text, 3);
        sViewsWithIds.put(R.id.button_save, 4);
        sViewsWithIds.put(R.id.checkbox, 5);
    }

    public FormBinding2(BindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ˊ(bindingComponent, view, 6, sIncludes, sViewsWithIds));
    }

    private FormBinding2(BindingComponent bindingComponent, View view, Object[] objArr) {
        super(bindingComponent, view, (CoordinatorLayout) objArr[0], (AppCompatCheckBox) objArr[5],
                (AppCompatEditText) objArr[2], (AppCompatButton) objArr[3],
                (LinearLayout) objArr[4], (Toolbar) objArr[1]);

        // Only the root's tag is cleared. The child views keep their own tags.
        this.rootLayout.setTag(null);

        ˊ(view);
        ˎ();
    }

    private boolean onChangeVm(int i) {
        switch (i) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 1;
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
                return onChangeVm(i2);
            default:
                return false;
        }
    }

    @Override
    public final boolean ˊ(Object obj) {
        // This only stores the new vm. It sets no dirty bit and registers nothing, so replacing vm
        // changes no view.
        vm = (FeedbackPresenter.FeedbackObserver) obj;
        return true;
    }

    @Override
    public final void ˋ() {
        // There is nothing to bind, so clearing the flags is the whole pass, and it makes ˏ return
        // false.
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public final void ˎ() {
        synchronized (this) {
            // This overwrites the pending bits with bit 2 rather than OR-ing it in.
            this.mDirtyFlags = 2;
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
