/*
 * Holds the icon, title and container views of a grid cell plus the GridItem it shows, for the
 * generated subclass to fill on rebind.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class ImageTextFrameBinding extends ViewDataBinding {
    public final AppCompatImageView icon;
    public final FrameLayout container;
    public final AppCompatTextView title;
    protected GridItem item;

    protected ImageTextFrameBinding(final Object o, final View view, final AppCompatImageView icon, final AppCompatTextView title, final FrameLayout container) {
        // One observed slot for the GridItem. The constructor takes title before container, unlike
        // the field order.
        super(o, view, 1);
        this.icon = icon;
        this.title = title;
        this.container = container;
    }
}
