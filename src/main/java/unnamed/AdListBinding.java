/*
 * Abstract binding holder that keeps a layout's AdView and RecyclerView together with the bound
 * AlertsListFragment.AlertsViewState, which a subclass stores in presenter.
 */
package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;

public abstract class AdListBinding extends ViewDataBinding {
    public final AdView adView;
    public final RecyclerView recyclerView;
    protected AlertsListFragment.AlertsViewState presenter;

    protected AdListBinding(Object _bindingComponent, View _root
            , AdView adView, RecyclerView recyclerView) {
        // The 1 reserves one observable slot, used for the presenter.
        super(_bindingComponent, _root, 1);
        this.adView = adView;
        this.recyclerView = recyclerView;
    }

}
