/*
 * Base for the chip item binding: it holds the chip view and the KeywordItem it shows, with one
 * observable slot reserved.
 */
package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.chip.Chip;

public abstract class BaseChipBinding extends ViewDataBinding {
    public final Chip chip;

    protected KeywordItem item;

    protected BaseChipBinding(Object bindingComponent, View root, Chip chip) {
        super(bindingComponent, root, 1);
        this.chip = chip;
    }
}
