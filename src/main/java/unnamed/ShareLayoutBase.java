/*
 * Abstract base for the share screen binding: it holds the ad, app bar, toolbar, row views and the
 * embedded card binding, plus the ChannelState being shown. Two observable local-field slots are
 * declared, and the constructor links the card as a contained binding.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.google.android.gms.ads.AdView;
import com.google.android.material.appbar.AppBarLayout;

public abstract class ShareLayoutBase extends ViewDataBinding {
    public final AdView adView;
    public final AppBarLayout appBar;
    public final LinearLayoutCompat footerRow;
    public final LinearLayoutCompat actionRow;
    public final LinearLayoutCompat headerRow;
    public final CardContentBase shareContent;
    public final Toolbar toolbar;
    public final LinearLayoutCompat undoRow;
    protected ChannelPresenter3.ChannelState item;

    protected ShareLayoutBase(Object _bindingComponent, View _root,
        AdView adView,
        AppBarLayout appBar,
        LinearLayoutCompat footerRow,
        LinearLayoutCompat actionRow,
        LinearLayoutCompat headerRow,
        CardContentBase shareContent,
        Toolbar toolbar,
        LinearLayoutCompat undoRow) {
        super(_bindingComponent, _root, 2);
        this.adView = adView;
        this.appBar = appBar;
        this.footerRow = footerRow;
        this.actionRow = actionRow;
        this.headerRow = headerRow;
        this.shareContent = shareContent;
        // Registers the card as a child binding of this one; the subclass then drives it through
        // executeBindingsOn.
        setContainedBinding(this.shareContent);
        this.toolbar = toolbar;
        this.undoRow = undoRow;
    }
    /**
     * Returns the item last stored by the subclass's setVariable; it is null before that.
     */
    public final ChannelPresenter3.ChannelState getItem() {
        return item;
    }
}
