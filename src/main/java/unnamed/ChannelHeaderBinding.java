/*
 * Declares the views of the channel header layout and the channel view model they present, as the
 * base type of the header's generated binding. Both channel screen bindings include it, pass it
 * their model through setEventHandler, and then run its bindings after their own. This type only
 * stores the views passed to its constructor; the concrete binding supplies setEventHandler and
 * the binding logic.
 */
package unnamed;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import com.cyretra.ytb.base.ui.components.FixedAspectRatioFrameLayout;
import com.cyretra.ytb.base.ui.components.RotatableViewContainer;

public abstract class ChannelHeaderBinding extends ViewDataBinding {

    public final AppCompatImageView iconLeft;
    public final AppCompatImageView iconRight;
    public final View divider;
    public final LinearLayoutCompat actionsLayout;
    public final AppCompatImageView iconSmall;
    public final AppCompatImageView iconMedium;
    public final FixedAspectRatioFrameLayout ratioContainer;
    public final AppCompatTextView titleView;
    public final RelativeLayout rootLayout;
    public final LinearLayoutCompat buttonsLayout;
    public final AppCompatTextView subtitleView;
    public final AppCompatTextView countView;
    public final AppCompatImageView moreIcon;
    public final RotatableViewContainer rotatableContainer;
    public final View separator;
    public final AppCompatImageView closeIcon;
    public final LinearLayoutCompat bottomLayout;
    public final View topDivider;
    public final View bottomDivider;
    /**
     * Holds the channel view model for the concrete binding; this class never assigns it.
     */
    protected ChannelPresenter2.ChannelViewModel mEventHandler;

    protected ChannelHeaderBinding(Object _bindingComponent, View _root, AppCompatImageView iconLeft, AppCompatImageView iconRight, View divider, LinearLayoutCompat actionsLayout, AppCompatImageView iconSmall, AppCompatImageView iconMedium, FixedAspectRatioFrameLayout ratioContainer, AppCompatTextView titleView, RelativeLayout rootLayout, LinearLayoutCompat buttonsLayout, AppCompatTextView subtitleView, AppCompatTextView countView, AppCompatImageView moreIcon, RotatableViewContainer rotatableContainer, View separator, AppCompatImageView closeIcon, LinearLayoutCompat bottomLayout, View topDivider, View bottomDivider) {
        // Reserves a single local observable slot for the concrete binding.
        super(_bindingComponent, _root, 1);
        this.iconLeft = iconLeft;
        this.iconRight = iconRight;
        this.divider = divider;
        this.actionsLayout = actionsLayout;
        this.iconSmall = iconSmall;
        this.iconMedium = iconMedium;
        this.ratioContainer = ratioContainer;
        this.titleView = titleView;
        this.rootLayout = rootLayout;
        this.buttonsLayout = buttonsLayout;
        this.subtitleView = subtitleView;
        this.countView = countView;
        this.moreIcon = moreIcon;
        this.rotatableContainer = rotatableContainer;
        this.separator = separator;
        this.closeIcon = closeIcon;
        this.bottomLayout = bottomLayout;
        this.topDivider = topDivider;
        this.bottomDivider = bottomDivider;
    }

    /**
     * Both screen bindings call this from executeBindings whenever their model is replaced or
     * fully rebound, before they run this binding's pass.
     */
    public abstract void setEventHandler(ChannelPresenter2.ChannelViewModel eventHandler);
}
