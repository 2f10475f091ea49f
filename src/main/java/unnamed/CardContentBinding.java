/*
 * Binds a ChannelState to a channel card: banner and thumbnail images, title and subscriber texts,
 * a text colour chosen from how dark the background is, and the card background colour. setItem
 * registers the item for change events and marks bit 0x1. onChangeItem turns each observed
 * property change into its own dirty bit. executeBindings later reads the accumulated bits once
 * and updates only the views whose mask they touch. Four click listeners, attached on a full pass,
 * forward taps through handleClick to the presenter's ChannelView.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.cyretra.ytb.base.ui.components.FixedAspectRatioFrameLayout;
import com.cyretra.ytb.base.ui.components.FixedAspectRatioFrameLayout;
import com.cyretra.ytb.base.ui.components.SquareImageView;
import com.cyretra.ytb.base.ui.components.VerticalTextView;

public final class CardContentBinding extends CardContentBase implements ClickListenerAdapter.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps six view ids to binding slots 8 to 13; slots 0 to 7 are not listed here.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131427444, 8);
        sViewsWithIds.put(2131427479, 9);
        sViewsWithIds.put(2131427948, 10);
        sViewsWithIds.put(2131427842, 11);
        sViewsWithIds.put(2131427656, 12);
        sViewsWithIds.put(2131427433, 13);
    }

    private final VerticalTextView verticalTitle;

    private final View.OnClickListener mCallback15;

    private final View.OnClickListener mCallback16;

    private final View.OnClickListener mCallback17;

    private final View.OnClickListener mCallback14;

    /**
     * One bit per observed input: 0x1 is the whole item, 0x2 to 0x40 are single item fields, and
     * 0x80 is a full rebind; -1 makes the first check report pending work.
     */
    private long mDirtyFlags = -1L;

    public CardContentBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private CardContentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order differs from the parameter order: for example, shareImage is slot 13,
        // divider is slot 8, and the root channelFrame is slot 0.
        super(bindingComponent, root, (AppCompatImageView) bindings[13]
            , (View) bindings[8]
            , (SquareImageView) bindings[3]
            , (FixedAspectRatioFrameLayout) bindings[9]
            , (AppCompatImageView) bindings[2]
            , (FixedAspectRatioFrameLayout) bindings[1]
            , (AppCompatTextView) bindings[5]
            , (AppCompatTextView) bindings[4]
            , (FixedAspectRatioFrameLayout) bindings[0]
            , (LinearLayoutCompat) bindings[12]
            , (FixedAspectRatioFrameLayout) bindings[11]
            , (AppCompatTextView) bindings[6]
            , (LinearLayoutCompat) bindings[10]
            );

        // Views found by tag have their tags cleared; the six found by id in slots 8 to 13 keep
        // theirs.
        thumbnail.setTag(null);
        bannerImage.setTag(null);
        bannerFrame.setTag(null);
        titleView.setTag(null);
        subtitleView.setTag(null);
        channelFrame.setTag(null);
        this.verticalTitle = (VerticalTextView) bindings[7];
        this.verticalTitle.setTag(null);
        descriptionView.setTag(null);

        setRootTag(root);

        // Source ids pick the handleClick case: 4 goes to subscriber clicks, 2 to the thumbnail, 3
        // to the channel title and 1 to the banner. executeBindings attaches them so that
        // titleView reports subscriber clicks and subtitleView reports channel-title clicks,
        // matching the text each one shows.
        mCallback15 = new ClickListenerAdapter(this, 4);

        mCallback16 = new ClickListenerAdapter(this, 2);

        mCallback17 = new ClickListenerAdapter(this, 3);

        mCallback14 = new ClickListenerAdapter(this, 1);

        // This is the last step, so the pass it requests sees the callbacks and verticalTitle
        // already set.
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        if (variableId != BR.model) {
            return false;
        }
        // Delegates to setItem so the item is registered for change events, not merely stored.
        setItem((ChannelPresenter3.ChannelState) variable);
        return true;
    }

    @Override
    public final void setItem(ChannelPresenter3.ChannelState Item) {
        // Registering in local slot 0 makes the item's property changes come back as
        // onFieldChange(0, ...); bit 0x1 then refreshes every item-dependent view, because all six
        // masks include it.
        updateRegistration(0, Item);
        this.item = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(90);
        super.requestRebind();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Sets only 0x80, yet every mask in executeBindings includes 0x80, so all views are
            // reapplied and the click listeners attached.
            mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItem(fieldId);
        }
        return false;
    }
    private boolean onChangeItem(int fieldId) {
        // Field 0 means the whole item changed; each other known field id gets one bit, and
        // unknown ids return false, so no rebind is scheduled for them.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 49) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 43) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 71) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 105) {
            // Example: a change to field 105 sets 0x10, which only the 0x91 mask matches, so the
            // next pass rewrites subtitleView's text and nothing else.
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 85) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 17) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void handleClick(int sourceId , View callbackArg_0) {
        // Reads this.item at click time, so the click acts on the current item; with no item or no
        // attached view the click does nothing.
        ChannelPresenter3.ChannelState item;
        switch(sourceId) {
            case 1: {
                item = this.item;
                if (item != null) {
                    if (item.presenter.view != null) {
                        ((ChannelView) item.presenter.view).onBannerClicked(callbackArg_0);
                    }
                }
                break;
            }
            case 2: {
                item = this.item;
                if (item != null) {
                    if (item.presenter.view != null) {
                        ((ChannelView) item.presenter.view).onThumbnailClicked(callbackArg_0);
                    }
                }
                break;
            }
            case 3: {
                item = this.item;
                if (item != null) {
                    if (item.presenter.view != null) {
                        ((ChannelView) item.presenter.view).onChannelTitleClicked(callbackArg_0);
                    }
                }
                break;
            }
            case 4: {
                item = this.item;
                if (item != null) {
                    if (item.presenter.view != null) {
                        ((ChannelView) item.presenter.view).onChannelSubscribersClicked(callbackArg_0);
                    }
                }
                break;
            }
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The snapshot is taken after the flags are cleared, so a change arriving mid-pass sets
        // new bits and leads to another pass.
        ChannelPresenter3.ChannelState item = this.item;
        int itemBackgroundColor = 0;
        String itemBannerUrl = null;
        int textColor;
        String itemSubscribersText;
        String itemTitle;
        String itemThumbnailUrl;

        // 0xff covers all eight bits; when none is set, nothing below is applied.
        if ((dirtyFlags & 0xffL) != 0) {
            // Text colour depends on backgroundColor but is gated by 0xa1, that is the item, field
            // 85 or a full rebind; with no item it stays 0, a fully transparent colour.
            if ((dirtyFlags & 0xa1L) != 0 && item != null) {
                // white text on dark backgrounds, black text otherwise
                if (ColorTint.isDark(item.backgroundColor)) {
                    textColor = -1;
                }
                else {
                    textColor = -16777216;
                }
            }
            else {
                textColor = 0;
            }
            // Each value is read only when its own mask matches and the item exists, otherwise it
            // is null, so a null item passes null to the image loaders and text setters.
            itemThumbnailUrl = (dirtyFlags & 0x89L) != 0 && item != null ? item.thumbnailUrl : null;
            itemSubscribersText = (dirtyFlags & 0xc1L) != 0 && item != null ? item.subscribersText : null;
            itemTitle = (dirtyFlags & 0x91L) != 0 && item != null ? item.title : null;
            if ((dirtyFlags & 0x85L) != 0 && item != null) {
                itemBannerUrl = item.bannerUrl;
            }
            if ((dirtyFlags & 0x83L) != 0 && item != null) {
                itemBackgroundColor = item.backgroundColor;
            }
        }
        else {
            itemSubscribersText = null;
            itemTitle = null;
            itemThumbnailUrl = null;
            textColor = 0;
        }
        // 0x80 is only set by a full rebind
        if ((dirtyFlags & 0x80L) != 0) {
                // Listeners are attached once per full rebind; they read this.item on each click,
                // so item changes need no reattachment.
                this.thumbnail.setOnClickListener(mCallback16);
                this.bannerFrame.setOnClickListener(mCallback14);
                this.titleView.setOnClickListener(mCallback15);
                this.subtitleView.setOnClickListener(mCallback17);
        }
        if ((dirtyFlags & 0x89L) != 0) {
                BindingAdapters.loadImage(this.thumbnail,
                                itemThumbnailUrl,
                                null,
                                getDrawableFromResource(this.thumbnail, 2131230882),
                                getDrawableFromResource(this.thumbnail, 2131230882),
                                0,
                                true,
                                true,
                                null
                    );
        }
        if ((dirtyFlags & 0x85L) != 0) {
                BindingAdapters.loadImage(this.bannerImage,
                                itemBannerUrl,
                                null,
                                null,
                                null,
                                0,
                                false,
                                false,
                                null
                    );
        }
        // The title view shows subscribersText, while the subtitle view below shows title.
        if ((dirtyFlags & 0xc1L) != 0) {
                TextViewBindingAdapter.setText(this.titleView, itemSubscribersText);
        }
        if ((dirtyFlags & 0xa1L) != 0) {
                this.titleView.setTextColor(textColor);
                this.subtitleView.setTextColor(textColor);
                this.verticalTitle.setTextColor(textColor);
                this.descriptionView.setTextColor(textColor);
        }
        if ((dirtyFlags & 0x91L) != 0) {
                TextViewBindingAdapter.setText(this.subtitleView, itemTitle);
        }
        if ((dirtyFlags & 0x83L) != 0) {
                // channelFrame is the root view, so the whole card takes the item's background
                // colour; with no item the colour passed is 0.
                ViewBindingAdapter.setBackground(this.channelFrame,
                                Converters.convertColorToDrawable(itemBackgroundColor)
                    );
        }
    }
}
