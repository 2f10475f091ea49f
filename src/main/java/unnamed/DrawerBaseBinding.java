/*
 * Holds the ten views of a drawer layout as public final fields, so subclasses and callers reach
 * them without lookups. The subclass constructor resolves each view from its bindings array and
 * passes it in. This class only stores those references and hands the binding component and root
 * on to ViewDataBinding.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class DrawerBaseBinding extends ViewDataBinding {

    public final FrameLayout contentFrame;
    public final AppCompatTextView titleText;
    public final View divider;
    public final AppCompatImageView icon;
    public final AppCompatTextView subtitleText;
    public final FrameLayout bannerFrame;
    public final FrameLayout badgeFrame;
    public final View overlayView;
    public final View shadowView;
    public final AppCompatImageView closeIcon;

    protected DrawerBaseBinding(final Object bindingComponent, final View root,
            final FrameLayout contentFrame, final AppCompatTextView titleText, final View divider,
            final AppCompatImageView icon, final AppCompatTextView subtitleText,
            final FrameLayout bannerFrame, final FrameLayout badgeFrame, final View overlayView,
            final View shadowView, final AppCompatImageView closeIcon) {
        // Passing 0 as the local field count reserves no observation slots. Any subclass that
        // wants to watch an observable has no slot to register it in.
        super(bindingComponent, root, 0);
        this.contentFrame = contentFrame;
        this.titleText = titleText;
        this.divider = divider;
        this.icon = icon;
        this.subtitleText = subtitleText;
        this.bannerFrame = bannerFrame;
        this.badgeFrame = badgeFrame;
        this.overlayView = overlayView;
        this.shadowView = shadowView;
        this.closeIcon = closeIcon;
    }
}
