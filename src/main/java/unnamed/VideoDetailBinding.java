/*
 * Binds a video detail layout to a ChannelPresenter2.ChannelViewModel handler held in the
 * inherited mEventHandler. setVariable or setEventHandler registers the handler in observable slot
 * 0 and sets bit 0x1, and onFieldChange maps each changed property id to its own bit.
 * executeBindings snapshots and clears the bits, then writes only the views whose masks hit. Bit
 * 0x20000, set by invalidateAll, refreshes every view and also attaches the seven click listeners,
 * whose ids handleClick turns into handler calls.
 */
package unnamed;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.cyretra.ytb.base.ui.components.FixedAspectRatioFrameLayout;
import com.cyretra.ytb.base.ui.components.RotatableViewContainer;
import com.cyretra.ytb.R;

public final class VideoDetailBinding extends ChannelHeaderBinding
    implements ClickListenerAdapter.ClickHandler {
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;

  static {
    // These six views are found by id and take slots 12 to 17 of the bindings array; slots 0 to 11
    // are the tagged views whose tags the constructor clears.
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.title_divider, 12);
    sViewsWithIds.put(R.id.actions_layout, 13);
    sViewsWithIds.put(R.id.layout_content, 14);
    sViewsWithIds.put(R.id.preview_layout, 15);
    sViewsWithIds.put(R.id.like_icon_container, 16);
    sViewsWithIds.put(R.id.mini_preview, 17);
  }

  /** Dirty bits of the bound properties; all set until the first binding pass. */
  private long mDirtyFlags = -1L;

  public VideoDetailBinding(DataBindingComponent bindingComponent, View root) {
    // 18 is the array size, one past the highest slot, 17.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
  }

  private VideoDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Each cast picks a view by its slot; the lone null leaves one ChannelHeaderBinding view
    // reference empty for this layout.
    super(
        bindingComponent,
        root,
        (AppCompatImageView) bindings[5],
        (AppCompatImageView) bindings[6],
        (View) bindings[17],
        (LinearLayoutCompat) bindings[4],
        (AppCompatImageView) bindings[11],
        (AppCompatImageView) bindings[1],
        (FixedAspectRatioFrameLayout) bindings[14],
        (AppCompatTextView) bindings[9],
        (RelativeLayout) bindings[0],
        null,
        (AppCompatTextView) bindings[3],
        (AppCompatTextView) bindings[2],
        (AppCompatImageView) bindings[16],
        (RotatableViewContainer) bindings[10],
        (View) bindings[8],
        (AppCompatImageView) bindings[7],
        (LinearLayoutCompat) bindings[15],
        (View) bindings[13],
        (View) bindings[12]);
    // Clears the tags mapBindings used to find these twelve views, now that they are resolved.
    iconLeft.setTag(null);
    iconRight.setTag(null);
    actionsLayout.setTag(null);
    iconSmall.setTag(null);
    iconMedium.setTag(null);
    titleView.setTag(null);
    rootLayout.setTag(null);
    subtitleView.setTag(null);
    countView.setTag(null);
    rotatableContainer.setTag(null);
    separator.setTag(null);
    closeIcon.setTag(null);

    setRootTag(root);
    // Each listener pairs this binding with an id from 1 to 7, and those ids are the cases in
    // handleClick; for example executeBindings gives iconSmall the id-7 listener, and case 7 calls
    // onThumbnailClick.
    shareButtonListener = new ClickListenerAdapter(this, 7);
    likeButtonListener = new ClickListenerAdapter(this, 3);
    subscribeButtonListener = new ClickListenerAdapter(this, 1);
    moreButtonListener = new ClickListenerAdapter(this, 5);
    playButtonListener = new ClickListenerAdapter(this, 4);
    commentButtonListener = new ClickListenerAdapter(this, 6);
    downloadButtonListener = new ClickListenerAdapter(this, 2);
    // Replaces the all-set start value with the single bit 0x20000. Every mask in executeBindings includes that
    // bit, so the first pass fills every view.
    invalidateAll();
  }

  private final View.OnClickListener shareButtonListener;
  private final View.OnClickListener likeButtonListener;
  private final View.OnClickListener subscribeButtonListener;
  private final View.OnClickListener moreButtonListener;
  private final View.OnClickListener playButtonListener;
  private final View.OnClickListener commentButtonListener;
  private final View.OnClickListener downloadButtonListener;

  /** Sets the dirty bit belonging to a changed property id of the event handler. */
  private boolean markDirtyForField(int fieldId) {
    // Id 0, the all-properties id, sets 0x1; every other known id sets one bit from 0x2 to
    // 0x10000, and an unknown id returns false. A bit refreshes only views whose mask holds it: id
    // 80 sets 0x4, found only in 0x20007, so just iconMedium reloads, while ids 47, 98 and 79 all
    // land in 0x20039 and redraw countView. Each write takes the lock, so it can't slip between
    // the snapshot and the clear in executeBindings.
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0b1;
      }
      return true;
    } else if (fieldId == 43) {
      synchronized (this) {
        mDirtyFlags |= 0b10;
      }
      return true;
    } else if (fieldId == 80) {
      synchronized (this) {
        mDirtyFlags |= 0b100;
      }
      return true;
    } else if (fieldId == 47) {
      synchronized (this) {
        mDirtyFlags |= 0b1000;
      }
      return true;
    } else if (fieldId == 98) {
      synchronized (this) {
        mDirtyFlags |= 0b10000;
      }
      return true;
    } else if (fieldId == 79) {
      synchronized (this) {
        mDirtyFlags |= 0b100000;
      }
      return true;
    } else if (fieldId == 52) {
      synchronized (this) {
        mDirtyFlags |= 0b1000000;
      }
      return true;
    } else if (fieldId == 119) {
      synchronized (this) {
        mDirtyFlags |= 0b10000000;
      }
      return true;
    } else if (fieldId == 92) {
      synchronized (this) {
        mDirtyFlags |= 0b100000000;
      }
      return true;
    } else if (fieldId == 16) {
      synchronized (this) {
        mDirtyFlags |= 0b1000000000;
      }
      return true;
    } else if (fieldId == 63) {
      synchronized (this) {
        mDirtyFlags |= 0b10000000000;
      }
      return true;
    } else if (fieldId == 26) {
      synchronized (this) {
        mDirtyFlags |= 0b100000000000;
      }
      return true;
    } else if (fieldId == 29) {
      synchronized (this) {
        mDirtyFlags |= 0b1000000000000;
      }
      return true;
    } else if (fieldId == 53) {
      synchronized (this) {
        mDirtyFlags |= 0b10000000000000;
      }
      return true;
    } else if (fieldId == 59) {
      synchronized (this) {
        mDirtyFlags |= 0b100000000000000;
      }
      return true;
    } else if (fieldId == 84) {
      synchronized (this) {
        mDirtyFlags |= 0b1000000000000000;
      }
      return true;
    } else if (fieldId == 71) {
      synchronized (this) {
        mDirtyFlags |= 0b10000000000000000;
      }
      return true;
    }
    return false;
  }

  @Override
  public final void handleClick(int realSourceId, View view) {
    // Reads mEventHandler once into a local and skips the call when it is null, so taps with no
    // handler set do nothing; an id with no case falls through the switch.
    switch (realSourceId) {
      case 1:
        {
          final ChannelPresenter2.ChannelViewModel localListenerRef = mEventHandler;
          if (localListenerRef == null) {
            break;
          }
          localListenerRef.onBannerClick(view);
          break;
        }
      case 2:
        {
          final ChannelPresenter2.ChannelViewModel localListenerRef = mEventHandler;
          if (localListenerRef == null) {
            break;
          }
          localListenerRef.onAddAlertClick(view);
          break;
        }
      case 3:
        {
          final ChannelPresenter2.ChannelViewModel localListenerRef = mEventHandler;
          if (localListenerRef == null) {
            break;
          }
          localListenerRef.onFavoriteClick();
          break;
        }
      case 7:
        {
          final ChannelPresenter2.ChannelViewModel localListenerRef = mEventHandler;
          if (localListenerRef == null) {
            break;
          }
          localListenerRef.onThumbnailClick(view);
          break;
        }
      case 6:
        {
          final ChannelPresenter2.ChannelViewModel localListenerRef = mEventHandler;
          if (localListenerRef == null) {
            break;
          }
          localListenerRef.toggleArrow();
          break;
        }
      case 4:
        {
          final ChannelPresenter2.ChannelViewModel localListenerRef = mEventHandler;
          if (localListenerRef == null) {
            break;
          }
          localListenerRef.onSubscribeClick();
          break;
        }
      case 5:
        {
          final ChannelPresenter2.ChannelViewModel localListenerRef = mEventHandler;
          if (localListenerRef == null) {
            break;
          }
          localListenerRef.onShareImageClick(view);
          break;
        }
    }
  }

  /**
   * Bit 0x1 is in every mask in executeBindings except the listener mask, so swapping the handler rereads all
   * values. With null, most values fall to null or 0.
   */
  @Override
  public final void setEventHandler(ChannelPresenter2.ChannelViewModel eventHandler) {
    // Moves the slot-0 observation to the new handler so its property changes reach onFieldChange.
    updateRegistration(0, eventHandler);
    this.mEventHandler = eventHandler;
    synchronized (this) {
      mDirtyFlags |= 0b1;
    }
    // Notifies this binding's own observers under property id 90.
    notifyPropertyChanged(90);
    // Schedules a pass instead of binding at once.
    super.requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0:
        // Slot 0, the handler registered in setEventHandler, is the only one observed; other slots
        // return false.
        return markDirtyForField(fieldId);
    }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, Object variableValue) {
    if (variableId != BR.model) {
        return false;
    }
    // Going through setEventHandler gives the same registration, dirty bit and rebind as a direct
    // call.
    setEventHandler((ChannelPresenter2.ChannelViewModel) variableValue);
    return true;
  }

  /** Pushes the values whose dirty bits are set into the views. */
  @Override
  public final void executeBindings() {
    long dirtyFlags;
    // Snapshot and clear in one locked step: a bit set after this point stays for the next pass
    // instead of being lost.
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0L;
    }
    final ChannelPresenter2.ChannelViewModel eventHandler = mEventHandler;
    // These three start initialized because some branches below leave them unassigned; every other
    // local is set on every path.
    String secondaryImageUrl = null;
    String subtitleText = null;
    int countIconRes = 0;
    String imageUrl;
    int actionsVisibility;
    int countIconAttr;
    int subtitleVisibility;
    TextUtils.TruncateAt titleEllipsize;
    int iconRightRes;
    int iconLeftRes;
    int viewDirection;
    String titleText;
    int maxLines;
    String channelNameText;
    String smallImageUrl;
    int infoVisibility;
    // 0x3ffff covers all 18 bits; when none is set every value keeps its default, and since each
    // setter mask below lies inside it, no view is touched.
    if ((dirtyFlags & 0x3ffffL) != 0L) {
      // A value is read only when its mask hits and a handler exists, otherwise it falls to null
      // or 0. Each setter below tests the same mask, so a default from a missed mask is never
      // written.
      if ((dirtyFlags & 0x20007L) != 0L && eventHandler != null) {
        secondaryImageUrl = eventHandler.publishedLabel;
        imageUrl = eventHandler.subtitle;
      } else {
        imageUrl = null;
      }
      if ((dirtyFlags & 0x30001L) != 0L && eventHandler != null) {
        smallImageUrl = eventHandler.summary;
      } else {
        smallImageUrl = null;
      }
      actionsVisibility =
          (dirtyFlags & 0x20101L) != 0L && eventHandler != null
              ? eventHandler.getThumbnailVisibility()
              : 0;
      if ((dirtyFlags & 0x20039L) != 0L && eventHandler != null) {
        channelNameText = eventHandler.channelName;
        // A favorite handler gets the fixed drawable id; otherwise 0 goes to countView.
        if (eventHandler.favorite) {
          countIconRes = 2131230946;
        } else {
          countIconRes = 0;
        }
        countIconAttr = R.attr.colorOnSurface;
      } else {
        channelNameText = null;
        countIconRes = 0;
        countIconAttr = 0;
      }
      if ((dirtyFlags & 0x24001L) != 0L && eventHandler != null) {
        titleText = eventHandler.title;
      } else {
        titleText = null;
      }
      if ((dirtyFlags & 0x20801L) != 0L && eventHandler != null) {
        infoVisibility = eventHandler.getDescriptionVisibility();
      } else {
        infoVisibility = 0;
      }
      if ((dirtyFlags & 0x20401L) != 0L && eventHandler != null) {
        iconRightRes = eventHandler.getSubscribeIconRes();
      } else {
        iconRightRes = 0;
      }
      if ((dirtyFlags & 0x20201L) != 0L && eventHandler != null) {
        iconLeftRes = eventHandler.getFavoriteIconRes();
      } else {
        iconLeftRes = 0;
      }
      // The subtitle is hidden when the handler has nothing to show for it.
      subtitleVisibility =
          (dirtyFlags & 0x20081L) != 0L
                  && eventHandler != null
                  && eventHandler.publishDate == null
              ? 8
              : 0;
      titleEllipsize =
          (dirtyFlags & 0x21001L) != 0L && eventHandler != null
              ? eventHandler.getEllipsize()
              : null;
      if ((dirtyFlags & 0x28001L) != 0L && eventHandler != null) {
        viewDirection = eventHandler.getArrowState();
      } else {
        viewDirection = 0;
      }
      // The subtitle string is formatted even with no handler, with a null argument, because this
      // block checks only the mask.
      if ((dirtyFlags & 0x20041L) != 0L) {
        String formattedDate = null;
        if (eventHandler != null) {
          formattedDate = eventHandler.getFormattedDate();
        }
        subtitleText = subtitleView.getResources().getString(2131886265, formattedDate);
      }
      if ((dirtyFlags & 0x22001L) != 0L && eventHandler != null) {
        maxLines = eventHandler.getMaxLines();
      } else {
        maxLines = 0;
      }
    } else {
      imageUrl = null;
      titleText = null;
      channelNameText = null;
      titleEllipsize = null;
      smallImageUrl = null;
      iconLeftRes = 0;
      iconRightRes = 0;
      maxLines = 0;
      infoVisibility = 0;
      actionsVisibility = 0;
      subtitleVisibility = 0;
      countIconAttr = 0;
      viewDirection = 0;
    }
    // Listeners are attached only on the full-rebind bit, that is the first pass and each
    // invalidateAll; handleClick reads mEventHandler when invoked, so a new handler needs no
    // re-attach.
    if ((dirtyFlags & 0x20000L) != 0L) {
      iconLeft.setOnClickListener(likeButtonListener);
      iconRight.setOnClickListener(playButtonListener);
      iconSmall.setOnClickListener(shareButtonListener);
      iconMedium.setOnClickListener(subscribeButtonListener);
      rotatableContainer.setOnClickListener(commentButtonListener);
      closeIcon.setOnClickListener(moreButtonListener);
      bottomDivider.setOnClickListener(downloadButtonListener);
    }
    // For example, property id 16 sets 0x200, which only this mask holds, so that change refreshes
    // iconLeft alone.
    if ((dirtyFlags & 0x20201L) != 0L) {
      BindingAdapters.setImageRes(iconLeft, iconLeftRes);
    }
    if ((dirtyFlags & 0x20401L) != 0L) {
      BindingAdapters.setImageRes(iconRight, iconRightRes);
    }
    if ((dirtyFlags & 0x20101L) != 0L) {
      actionsLayout.setVisibility(actionsVisibility);
    }
    if ((dirtyFlags & 0x30001L) != 0L) {
      // Refreshed by bit 0x10000 from property id 71, or by 0x1.
      BindingAdapters.loadImage(
          iconSmall,
          smallImageUrl,
          null,
          getDrawableFromResource(iconSmall, 2131230882),
          getDrawableFromResource(iconSmall, 2131230882),
          0,
          true,
          true,
          null);
    }
    if ((dirtyFlags & 0x20007L) != 0L) {
      // imageUrl and secondaryImageUrl come from subtitle and publishedLabel; ids 43 and 80 (bits
      // 0x2 and 0x4) both reload this one image.
      BindingAdapters.loadImage(
          iconMedium, imageUrl, secondaryImageUrl, null, null, 0, false, false, null);
    }
    if ((dirtyFlags & 0x21001L) != 0L) {
      titleView.setEllipsize(titleEllipsize);
    }
    if ((dirtyFlags & 0x22001L) != 0L) {
      titleView.setMaxLines(maxLines);
    }
    if ((dirtyFlags & 0x24001L) != 0L) {
      TextViewBindingAdapter.setText(titleView, titleText);
    }
    if ((dirtyFlags & 0x20801L) != 0L) {
      // One visibility drives the title, the rotatable container and the separator, all refreshed
      // by property id 26 (bit 0x800).
      titleView.setVisibility(infoVisibility);
      rotatableContainer.setVisibility(infoVisibility);
      separator.setVisibility(infoVisibility);
    }
    if ((dirtyFlags & 0x20041L) != 0L) {
      TextViewBindingAdapter.setText(subtitleView, subtitleText);
    }
    if ((dirtyFlags & 0x20081L) != 0L) {
      // 8 is View.GONE, set when publishDate is null; otherwise 0, View.VISIBLE, which is also
      // what a missing handler gives.
      subtitleView.setVisibility(subtitleVisibility);
    }
    if ((dirtyFlags & 0x20039L) != 0L) {
      // countView combines channelName, the favorite-dependent drawable id and the colorOnSurface
      // attribute.
      BindingAdapters.setTextWithArgs(
          countView, channelNameText, null, countIconRes, 0, countIconAttr);
    }
    if ((dirtyFlags & 0x28001L) != 0L) {
      // Property id 84 (bit 0x8000) updates only the container's direction.
      rotatableContainer.setViewDirection(viewDirection);
    }
  }

  /**
   * Requests a full rebind by setting only bit 0x20000, then calls requestRebind.
   */
  @Override
  public final void invalidateAll() {
    synchronized (this) {
      // Dropping pending bits here loses nothing, because every mask in executeBindings also tests
      // 0x20000.
      mDirtyFlags = 0b100000000000000000;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      // True whenever any bit is pending, including the 0x20000 set by the constructor's
      // invalidateAll before the first pass.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }
}
