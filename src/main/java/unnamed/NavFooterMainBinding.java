/*
 * Abstract base for the navigation footer binding included in the main layout. It exposes the
 * footer's icons, title and header, and it receives the same MainViewState through setVm, which
 * MainBinding calls during its own pass.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

public abstract class NavFooterMainBinding extends ViewDataBinding {
    public final AppCompatImageView icon;
    public final AppCompatTextView title;
    public final LinearLayoutCompat header;
    public final AppCompatImageView closeIcon;

    protected MainPresenter.MainViewState vm;

    protected NavFooterMainBinding(Object bindingComponent, View root, AppCompatImageView icon,
            AppCompatTextView title, LinearLayoutCompat header, AppCompatImageView closeIcon) {
        super(bindingComponent, root, 1);

        this.icon = icon;
        this.title = title;
        this.header = header;
        this.closeIcon = closeIcon;
    }

    /**
     * MainBinding calls this on a new state or a full refresh, but not on a change of property 40
     * alone.
     */
    public abstract void setVm(MainPresenter.MainViewState mainViewState);
}
