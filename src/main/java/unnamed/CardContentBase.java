/*
 * Abstract base for a channel card binding: it holds the thirteen views that the concrete binding
 * passes in, plus the ChannelState being shown. CardContentBinding fills these fields from its
 * mapped view array, and ShareLayoutBinding reaches the card only through this type, pushing state
 * in via setItem.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import com.cyretra.ytb.base.ui.components.FixedAspectRatioFrameLayout;
import com.cyretra.ytb.base.ui.components.FixedAspectRatioFrameLayout;
import com.cyretra.ytb.base.ui.components.SquareImageView;

public abstract class CardContentBase extends ViewDataBinding {
    public final AppCompatImageView shareImage;
    public final View divider;
    public final SquareImageView thumbnail;
    public final FixedAspectRatioFrameLayout thumbnailFrame;
    public final AppCompatImageView bannerImage;
    public final FixedAspectRatioFrameLayout bannerFrame;
    public final AppCompatTextView titleView;
    public final AppCompatTextView subtitleView;
    public final FixedAspectRatioFrameLayout channelFrame;
    public final LinearLayoutCompat actionRow;
    public final FixedAspectRatioFrameLayout ratioView;
    public final AppCompatTextView descriptionView;
    public final LinearLayoutCompat footerRow;
    /**
     * Written by the subclass's setItem and read both when bindings run and when clicks arrive; it
     * stays null until the first setItem.
     */
    protected ChannelPresenter3.ChannelState item;

    protected CardContentBase(Object _bindingComponent, View _root,
        AppCompatImageView shareImage,
        View divider,
        SquareImageView thumbnail,
        FixedAspectRatioFrameLayout thumbnailFrame,
        AppCompatImageView bannerImage,
        FixedAspectRatioFrameLayout bannerFrame,
        AppCompatTextView titleView,
        AppCompatTextView subtitleView,
        FixedAspectRatioFrameLayout channelFrame,
        LinearLayoutCompat actionRow,
        FixedAspectRatioFrameLayout ratioView,
        AppCompatTextView descriptionView,
        LinearLayoutCompat footerRow) {
        // The 1 reserves one observable local-field slot; the subclass registers the item in slot
        // 0 and receives its changes through onFieldChange.
        super(_bindingComponent, _root, 1);
        this.shareImage = shareImage;
        this.divider = divider;
        this.thumbnail = thumbnail;
        this.thumbnailFrame = thumbnailFrame;
        this.bannerImage = bannerImage;
        this.bannerFrame = bannerFrame;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.channelFrame = channelFrame;
        this.actionRow = actionRow;
        this.ratioView = ratioView;
        this.descriptionView = descriptionView;
        this.footerRow = footerRow;
    }
    /**
     * CardContentBinding's version registers the item for change callbacks, stores it, marks it
     * dirty and requests a rebind, leaving the view updates to executeBindings.
     */
    public abstract void setItem(ChannelPresenter3.ChannelState item);
}
