/*
 * Holds the ad banner and list views of a bound layout, plus the observer model they show; the
 * generated subclass fills these fields and applies the model on each rebind.
 */
package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;

public abstract class AdRecyclerBinding extends ViewDataBinding {
    public final AdView adView;
    public final RecyclerView recyclerView;
    protected FavoritesPresenter.PreferenceObserver item;

    protected AdRecyclerBinding(final Object o, final View view, final AdView adView, final RecyclerView recyclerView) {
        // The 1 reserves one observed slot, which the subclass fills with the model object.
        super(o, view, 1);
        this.adView = adView;
        this.recyclerView = recyclerView;
    }
}
