/*
 * Abstract base that holds the four views of the premium page and the PremiumPageModel that
 * GoPremiumBinding binds to them. The 1 passed to ViewDataBinding reserves one observed-object
 * slot, which the subclass uses for the model.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class PremiumPlanBindingBase extends ViewDataBinding {

    @NonNull public final AppCompatImageView iconView;
    @NonNull public final AppCompatTextView actionView;
    @NonNull public final AppCompatTextView titleView;
    @NonNull public final AppCompatTextView subtitleView;

    protected GoPremiumPresenter.PremiumPageModel mViewModel;

    /**
     * Parameters come in the order icon, title, subtitle, action, and subclasses must pass their
     * views in that order.
     */
    protected PremiumPlanBindingBase(Object o, View view, AppCompatImageView iconView, AppCompatTextView titleView, AppCompatTextView subtitleView, AppCompatTextView actionView) {
        super(o, view, 1);
        this.iconView = iconView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.actionView = actionView;
    }
}
