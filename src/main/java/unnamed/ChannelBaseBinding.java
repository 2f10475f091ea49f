/*
 * Holds the views shared by the two channel screen layouts and the channel view model that drives
 * them, as the common base type of their generated bindings. Subclasses fill the fields from their
 * binding slot arrays. A view that a layout lacks arrives as null, so callers must check the field
 * for the layout in use. The included header binding is attached as a contained binding, so the
 * subclasses invalidate it and run its bindings along with their own.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.cyretra.ytb.base.ui.components.FixedAspectRatioFrameLayout;
import com.cyretra.ytb.base.ui.components.ForegroundImageView;
import com.cyretra.ytb.base.ui.components.SquareImageView;

public abstract class ChannelBaseBinding extends ViewDataBinding {

    public final AdView adView;
    public final FloatingActionButton fab;
    public final View background;
    public final FrameLayout container;
    public final SquareImageView thumbnail;
    public final ForegroundImageView overlay;
    public final FixedAspectRatioFrameLayout ratioContainer;
    public final ChannelHeaderBinding headerBinding;
    public final CoordinatorLayout coordinator;
    public final RecyclerView recyclerView;
    public final NestedScrollView scrollView;
    public final AppCompatImageView backIcon;
    /**
     * Set by the subclasses in setVariable and read on each click and each binding pass. It stays
     * null until a model is set.
     */
    protected ChannelPresenter2.ChannelViewModel mEventHandler;

    protected ChannelBaseBinding(
            Object _bindingComponent, View _root,
            AdView adView, FloatingActionButton fab, View background, FrameLayout container, SquareImageView thumbnail, ForegroundImageView overlay, FixedAspectRatioFrameLayout ratioContainer, ChannelHeaderBinding headerBinding, CoordinatorLayout coordinator, RecyclerView recyclerView, NestedScrollView scrollView, AppCompatImageView backIcon) {
        // Reserves two local observable slots. Both subclasses route slot 0 to header handling and
        // slot 1 to the view model registered in setVariable.
        super(_bindingComponent, _root, 2);
        this.adView = adView;
        this.fab = fab;
        this.background = background;
        this.container = container;
        this.thumbnail = thumbnail;
        this.overlay = overlay;
        this.ratioContainer = ratioContainer;
        this.headerBinding = headerBinding;
        setContainedBinding(this.headerBinding);
        this.coordinator = coordinator;
        this.recyclerView = recyclerView;
        this.scrollView = scrollView;
        this.backIcon = backIcon;
    }
}
