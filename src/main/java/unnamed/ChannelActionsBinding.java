/*
 * Binds a ChannelInfoViewModel to the channel action panel and routes its button clicks back to
 * the model's fragment. setVariable registers the model as observable slot 0, property changes
 * arrive through onFieldChange and set bits in mDirtyFlags, and requestRebind later runs
 * executeBindings, which re-reads only the model fields whose bits are set and pushes them into
 * the title, icon and favorite button. All four click listeners are ClickListenerAdapter instances
 * carrying a numeric id, and all of them call handleClick, which switches on that id. Dirty flags
 * are read and written only under the binding's own lock.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.cyretra.ytb.base.ui.components.FloatingChildLayout;

public final class ChannelActionsBinding extends ChannelActionsBaseBinding implements ClickListenerAdapter.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Views with ids but no binding expressions; mapBindings puts android.R.id.content at slot
        // 6 and the actions view at slot 7, after the tagged views in slots 0 to 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(android.R.id.content, 6);
        sViewsWithIds.put(com.cyretra.ytb.R.id.actions, 7);
    }
    // views
    private final View.OnClickListener mCallback9;
    /**
     * Click listeners and the id each hands to handleClick: mCallback11 id 1 on the icon,
     * mCallback8 id 2 on the alert button, mCallback10 id 3 on the favorite button, mCallback9 id
     * 4 on the share button.
     */
    private final View.OnClickListener mCallback8;
    private final View.OnClickListener mCallback10;
    private final View.OnClickListener mCallback11;
    // bit 0: view model, bits 1-3: fields 71, 79 and 63, bit 4: full rebind
    private long mDirtyFlags = -1L;

    public ChannelActionsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ChannelActionsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root FloatingChildLayout and slots 1 to 5 are the icon, title, favorite,
        // alert and share views; slot 7 (id actions) becomes firstActionsLayout and slot 6
        // (android.R.id.content) becomes secondActionsLayout.
        super(bindingComponent, root
            , (AppCompatImageButton) bindings[3]
            , (AppCompatImageButton) bindings[4]
            , (LinearLayoutCompat) bindings[7]
            , (LinearLayoutCompat) bindings[6]
            , (FloatingChildLayout) bindings[0]
            , (AppCompatImageButton) bindings[5]
            , (AppCompatTextView) bindings[2]
            , (AppCompatImageView) bindings[1]
            );
        // Clears the layout tags mapBindings used to find these views; setRootTag then ties the
        // root view to this binding.
        this.favoriteButton.setTag(null);
        this.alertButton.setTag(null);
        this.floatingLayout.setTag(null);
        this.shareButton.setTag(null);
        this.titleText.setTag(null);
        this.iconView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback9 = new ClickListenerAdapter(this, 4);
        mCallback8 = new ClickListenerAdapter(this, 2);
        mCallback10 = new ClickListenerAdapter(this, 3);
        mCallback11 = new ClickListenerAdapter(this, 1);
        // Sets only the full-rebind bit, so the first pass attaches the listeners and pushes every
        // bound value even before any model is set.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        requestRebind();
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

    /**
     * Maps a property id reported by the view model to its dirty bit and returns true so the
     * library schedules a rebind; unknown ids return false and leave the flags alone. Example: a
     * change to property 79 sets 0x4, and 0x4 & 0x15 is nonzero while 0x4 & 0x19 and 0x4 & 0x13
     * are zero, so only the title is re-read and re-set.
     */
    private boolean markDirtyForField(int fieldId) {
		switch (fieldId) {
			case 0 : {
				synchronized(this) {
					mDirtyFlags |= 0x1L;
				}
				return true;
			}			case 71 : {
				synchronized(this) {
					mDirtyFlags |= 0x2L;
				}
				return true;
			}			case 79 : {
				synchronized(this) {
					mDirtyFlags |= 0x4L;
				}
				return true;
			}			case 63 : {
				synchronized(this) {
					mDirtyFlags |= 0x8L;
				}
				return true;
			}
		}
		return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return markDirtyForField(fieldId);
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        if (variableId != BR.model) {
            return false;
        }
        ChannelInfoFragment.ChannelInfoViewModel viewModel = (ChannelInfoFragment.ChannelInfoViewModel) variable;
        // Moves observable slot 0 to the new model, dropping the listener on the previous one, so
        // later property changes reach onFieldChange.
        updateRegistration(0, viewModel);
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(90);
        super.requestRebind();
        return true;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshots and clears the flags under the lock, so a change that arrives while views
            // are being updated sets a fresh bit and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelTitle = null;
        java.lang.String viewModelThumbnailUrl = null;
        int viewModelSubscribedImageButtonAlertButtonAndroidDrawableIcPersonOfflineRes = 0;
        ChannelInfoFragment.ChannelInfoViewModel viewModel = mViewModel;

        // Each mask is a field's own bit plus bit 0 (model replaced) and bit 4 (full rebind): 0x15
        // for title, 0x19 for subscribed, 0x13 for thumbnailUrl. With a null model the locals stay
        // null and 0, and those values are pushed into the views.
        if ((dirtyFlags & 0x1fL) != 0) {

            if ((dirtyFlags & 0x15L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.title
                        viewModelTitle = viewModel.title;
                    }
            }
            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.subscribed
                        viewModelSubscribedImageButtonAlertButtonAndroidDrawableIcPersonOfflineRes = (viewModel.subscribed) ? (2131230895) : (2131230894);
                    }
            }
            if ((dirtyFlags & 0x13L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.thumbnailUrl
                        viewModelThumbnailUrl = viewModel.thumbnailUrl;
                    }
            }
        }
        if ((dirtyFlags & 0x10L) != 0) {

            this.favoriteButton.setOnClickListener(mCallback10);
            this.alertButton.setOnClickListener(mCallback8);
            this.shareButton.setOnClickListener(mCallback9);
            this.iconView.setOnClickListener(mCallback11);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            BindingAdapters.setImageRes(this.favoriteButton, viewModelSubscribedImageButtonAlertButtonAndroidDrawableIcPersonOfflineRes);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            TextViewBindingAdapter.setText(this.titleText, viewModelTitle);
        }
        if ((dirtyFlags & 0x13L) != 0) {

            // Passes the thumbnail URL and a drawable loaded from a fixed resource to
            // BindingAdapters.loadImage with fixed remaining arguments; this runs on model
            // replacement, a full rebind or a change to property 71.
            BindingAdapters.loadImage(this.iconView, viewModelThumbnailUrl, null, getDrawableFromResource(iconView, 2131230883), null, 0, false, false, null);
        }
    }
    @Override
    public final void handleClick(int callbackArg_0, View callbackArg_1) {
        // Dispatches on the adapter id set in the constructor; each case reads mViewModel once
        // into a local and does nothing when the model, the fragment's view or, where checked, the
        // channel is null.
        switch(callbackArg_0) {
            // Id 1, the icon: opens channel info with the channel id, title, thumbnail URL, banner
            // URL and the fragment's transition name.
            case 1: {
                // localize variables for thread safety
                // viewModel
                ChannelInfoFragment.ChannelInfoViewModel viewModel = mViewModel;

                if (viewModel != null) {

                    QrCodeShareActions viewModelFragmentView = (QrCodeShareActions) viewModel.fragment.view;
                    if (viewModelFragmentView != null && viewModel.channel != null) {

                        viewModelFragmentView.showChannelInfo(
                            viewModel.channel.channelId,
                            viewModel.title,
                            viewModel.thumbnailUrl,
                            viewModel.bannerUrl,
                            viewModel.fragment.transitionName);
                    }
                }
                break;
            }
            // Id 2, the alert button: logs the click, then shows the QR code for the channel,
            // passing the clicked view.
            case 2: {
                // localize variables for thread safety
                // viewModel
                ChannelInfoFragment.ChannelInfoViewModel viewModel = mViewModel;

                if (viewModel != null) {

                    QrCodeShareActions viewModelFragmentView = (QrCodeShareActions) viewModel.fragment.view;
                    if (viewModelFragmentView != null && viewModel.channel != null) {

                        AnalyticsEvent.logClick("quickChannelAddAlert");
                        viewModelFragmentView.showQrCode(viewModel.channel, callbackArg_1);
                    }
                }
                break;
            }
            // Id 3, the favorite button: when not subscribed it marks the channel as favorite in
            // the fragment's repository, provided CommonUtils.isNotNullOrEmpty accepts the channel
            // id; when subscribed it asks the view to confirm unsubscribing.
            case 3: {
                // localize variables for thread safety
                // viewModel
                ChannelInfoFragment.ChannelInfoViewModel viewModel = mViewModel;

                if (viewModel != null) {

                    if (!viewModel.subscribed) {

                        if (viewModel.channel != null && CommonUtils.isNotNullOrEmpty(viewModel.channel.channelId)) {
                            AnalyticsEvent.logClick("quickChannelAddFavorite");
                            viewModel.fragment.repository.setChannelFavorite(viewModel.channel.channelId, true);
                        }
                    }
                    else {

                        QrCodeShareActions viewModelFragmentView = (QrCodeShareActions) viewModel.fragment.view;
                        if (viewModelFragmentView != null) {
                            viewModelFragmentView.confirmUnsubscribe(viewModel.channel, viewModel.title);
                        }
                    }
                }
                break;
            }
            // Id 4, the share button: logs the click and hands the channel and the clicked view to
            // shareChannel.
            case 4: {
                // localize variables for thread safety
                // viewModel
                ChannelInfoFragment.ChannelInfoViewModel viewModel = mViewModel;

                if (viewModel != null) {

                    QrCodeShareActions viewModelFragmentView = (QrCodeShareActions) viewModel.fragment.view;
                    if (viewModelFragmentView != null && viewModel.channel != null) {

                        AnalyticsEvent.logClick("quickChannelShare");
                        viewModelFragmentView.shareChannel(viewModel.channel, callbackArg_1);
                    }
                }
                break;
            }
        }
    }
}
