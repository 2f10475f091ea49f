/*
 * Holds the icon, label and container views of an upload row plus the RecentUploadItem it shows;
 * the generated subclass reads the item on rebind and on click.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

public abstract class IconTextLayoutBinding extends ViewDataBinding {
    public final AppCompatImageView icon;
    public final AppCompatTextView label;
    public final LinearLayoutCompat container;
    protected RecentUploadItem item;

    protected IconTextLayoutBinding(final Object o, final View view, final AppCompatImageView icon, final AppCompatTextView label, final LinearLayoutCompat container) {
        // One observed slot, which the subclass fills with the item.
        super(o, view, 1);
        this.icon = icon;
        this.label = label;
        this.container = container;
    }
}
