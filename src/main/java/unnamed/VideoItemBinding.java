/*
 * Binds a compact video row to a ChannelPresenter2.ChannelViewModel handler held in the inherited
 * mEventHandler. setEventHandler registers the handler in slot 0 and sets bit 0x1, onFieldChange
 * turns id 0 into 0x1 and ten other property ids into bits 0x2 to 0x400, and executeBindings
 * snapshots the bits and rewrites only views whose masks hit. Bit 0x800 is the full-rebind bit,
 * which also attaches the five click listeners that handleClick routes to handler methods.
 */
package unnamed;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cyretra.ytb.R;

import com.cyretra.ytb.base.ui.components.RotatableViewContainer;

public final class VideoItemBinding extends ChannelHeaderBinding
    implements ClickListenerAdapter.ClickHandler {
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;

  static {
    // title_divider and like_icon_container are found by id in slots 9 and 10; slots 0 to 8 are
    // tagged views, and the 11 passed to mapBindings is one past slot 10.
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.title_divider, 9);
    sViewsWithIds.put(R.id.like_icon_container, 10);
  }

  /** Dirty bits of the bound properties; all set until the first binding pass. */
  private long mDirtyFlags = -1L;

  public VideoItemBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }

  private VideoItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Each cast picks a view by slot; the nulls leave the other ChannelHeaderBinding view
    // references empty, while containerRow and infoRow (slots 2 and 6) are kept in this class
    // instead.
    super(
        bindingComponent,
        root,
        (AppCompatImageView) bindings[3],
        (AppCompatImageView) bindings[4],
        null,
        null,
        null,
        null,
        null,
        (AppCompatTextView) bindings[7],
        null,
        (LinearLayoutCompat) bindings[0],
        null,
        (AppCompatTextView) bindings[1],
        (AppCompatImageView) bindings[10],
        (RotatableViewContainer) bindings[8],
        null,
        (AppCompatImageView) bindings[5],
        null,
        null,
        (View) bindings[9]);
    // Clears the tags mapBindings used on the nine tagged views, the two rows included, once they
    // are resolved.
    iconLeft.setTag(null);
    iconRight.setTag(null);
    titleView.setTag(null);
    buttonsLayout.setTag(null);
    countView.setTag(null);
    rotatableContainer.setTag(null);
    closeIcon.setTag(null);
    containerRow = (LinearLayoutCompat) bindings[2];
    containerRow.setTag(null);
    infoRow = (LinearLayoutCompat) bindings[6];
    infoRow.setTag(null);

    setRootTag(root);
    // Ids 1 to 5 match handleClick's cases; executeBindings puts them on views, for example
    // closeIcon gets id 4, and case 4 calls onAddAlertClick.
    thumbClickListener = new ClickListenerAdapter(this, 4);
    titleClickListener = new ClickListenerAdapter(this, 2);
    menuClickListener = new ClickListenerAdapter(this, 5);
    shareClickListener = new ClickListenerAdapter(this, 3);
    playClickListener = new ClickListenerAdapter(this, 1);
    // Replaces the all-set start value with the single full-rebind bit 0x800. Every mask in executeBindings
    // includes that bit, so the first pass fills every view.
    invalidateAll();
  }

  private final LinearLayoutCompat containerRow;
  private final LinearLayoutCompat infoRow;
  private final View.OnClickListener titleClickListener;
  private final View.OnClickListener playClickListener;
  private final View.OnClickListener thumbClickListener;
  private final View.OnClickListener shareClickListener;
  private final View.OnClickListener menuClickListener;

  /** Sets the dirty bit belonging to a changed property id of the event handler. */
  private boolean markDirtyForField(int fieldId) {
    // Id 0, the all-properties id, sets 0x1; each other known id sets one bit and unknown ids
    // return false. For example, id 52 sets 0x200, which only mask 0xb01 holds, so
    // setTextWithLinks reruns with both title and date; id 59 (0x100) hits the same mask.
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0b1;
      }
      return true;
    } else if (fieldId == 79) {
      synchronized (this) {
        mDirtyFlags |= 0b10;
      }
      return true;
    } else if (fieldId == 92) {
      synchronized (this) {
        mDirtyFlags |= 0b100;
      }
      return true;
    } else if (fieldId == 16) {
      synchronized (this) {
        mDirtyFlags |= 0b1000;
      }
      return true;
    } else if (fieldId == 63) {
      synchronized (this) {
        mDirtyFlags |= 0b10000;
      }
      return true;
    } else if (fieldId == 26) {
      synchronized (this) {
        mDirtyFlags |= 0b100000;
      }
      return true;
    } else if (fieldId == 29) {
      synchronized (this) {
        mDirtyFlags |= 0b1000000;
      }
      return true;
    } else if (fieldId == 53) {
      synchronized (this) {
        mDirtyFlags |= 0b10000000;
      }
      return true;
    } else if (fieldId == 59) {
      synchronized (this) {
        mDirtyFlags |= 0b100000000;
      }
      return true;
    } else if (fieldId == 52) {
      synchronized (this) {
        mDirtyFlags |= 0b1000000000;
      }
      return true;
    } else if (fieldId == 84) {
      synchronized (this) {
        mDirtyFlags |= 0b10000000000;
      }
      return true;
    }
    return false;
  }

  @Override
  public final void handleClick(int realSourceId, View view) {
    // Ids with no case, and taps while mEventHandler is null, do nothing; reading the field once
    // keeps the null check and the call on the same reference.
    switch (realSourceId) {
      case 1:
        {
          final ChannelPresenter2.ChannelViewModel localListenerRef = mEventHandler;
          if (localListenerRef != null) {
            localListenerRef.onSubscribeClick();
          }
          break;
        }
      case 2:
        {
          final ChannelPresenter2.ChannelViewModel localListenerRef = mEventHandler;
          if (localListenerRef != null) {
            localListenerRef.onShareImageClick(view);
          }
          break;
        }
      case 3:
        {
          final ChannelPresenter2.ChannelViewModel localListenerRef = mEventHandler;
          if (localListenerRef != null) {
            localListenerRef.onFavoriteClick();
          }
          break;
        }
      case 4:
        {
          final ChannelPresenter2.ChannelViewModel localListenerRef = mEventHandler;
          if (localListenerRef != null) {
            localListenerRef.onAddAlertClick(view);
          }
          break;
        }
      case 5:
        {
          final ChannelPresenter2.ChannelViewModel localListenerRef = mEventHandler;
          if (localListenerRef != null) {
            localListenerRef.toggleArrow();
          }
          break;
        }
    }
  }

  /**
   * Bit 0x1 is in every value mask in executeBindings, so replacing the handler rereads every bound value. With
   * null, the texts become null, the icons get resource 0, and the visibilities get 0, which shows
   * the rows.
   */
  @Override
  public final void setEventHandler(ChannelPresenter2.ChannelViewModel eventHandler) {
    // Moves the slot-0 observation from the old handler to this one.
    updateRegistration(0, eventHandler);
    mEventHandler = eventHandler;
    synchronized (this) {
      mDirtyFlags |= 0b1;
    }
    // Notifies this binding's own observers under property id 90.
    notifyPropertyChanged(90);
    super.requestRebind();
  }

  @Override
  protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slot 0 is the only registration, so other slot ids are ignored.
    switch (localFieldId) {
      case 0:
        return markDirtyForField(fieldId);
    }
    return false;
  }

  /**
   * Only BR.model, the event handler, is accepted, and any other id reports false. The cast is
   * unchecked, so a value of another type for BR.model throws ClassCastException.
   */
  @Override
  public final boolean setVariable(int variableId, Object variableValue) {
    if (variableId == BR.model) {
      setEventHandler((ChannelPresenter2.ChannelViewModel) variableValue);
      return true;
    }
    return false;
  }

  /** Pushes the values whose dirty bits are set into the views. */
  @Override
  protected final void executeBindings() {
    long dirtyFlags;
    // Taking and zeroing the bits in one locked step keeps a bit set mid-pass for the next pass.
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0L;
    }
    final ChannelPresenter2.ChannelViewModel eventHandler = mEventHandler;
    // channelNameText alone starts null because its branch below has no else; when mask 0x803
    // misses it stays null, and its setter is skipped anyway.
    String channelNameText = null;
    int iconRightRes;
    int iconLeftRes;
    String titleText;
    int maxLines;
    int infoRowVisibility;
    TextUtils.TruncateAt titleEllipsize;
    int viewDirection;
    int containerRowVisibility;
    String dateText;
    // 0xfff spans all twelve bits, so the else branch runs only when nothing is pending, and then
    // every setter below is skipped too.
    if ((dirtyFlags & 0xfffL) != 0L) {
      // Each value is read only when its mask hits and a handler exists, otherwise null or 0; with
      // only bit 0x10 from id 63, just iconRight's resource is fetched and reset.
      iconRightRes =
          (dirtyFlags & 0x811L) != 0L && eventHandler != null ? eventHandler.getSubscribeIconRes() : 0;
      iconLeftRes =
          (dirtyFlags & 0x809L) != 0L && eventHandler != null ? eventHandler.getFavoriteIconRes() : 0;
      if ((dirtyFlags & 0x841L) != 0L && eventHandler != null) {
        titleEllipsize = eventHandler.getEllipsize();
      } else {
        titleEllipsize = null;
      }
      if ((dirtyFlags & 0xc01L) != 0L && eventHandler != null) {
        viewDirection = eventHandler.getArrowState();
      } else {
        viewDirection = 0;
      }
      if ((dirtyFlags & 0x805L) != 0L && eventHandler != null) {
        containerRowVisibility = eventHandler.getThumbnailVisibility();
      } else {
        containerRowVisibility = 0;
      }
      // Title and date are read together because setTextWithLinks takes both; either id 59 or 52
      // refreshes the pair.
      if ((dirtyFlags & 0xb01L) != 0L && eventHandler != null) {
        dateText = eventHandler.getFormattedDate();
        titleText = eventHandler.title;
      } else {
        titleText = null;
        dateText = null;
      }
      maxLines =
          (dirtyFlags & 0x881L) != 0L && eventHandler != null ? eventHandler.getMaxLines() : 0;
      if ((dirtyFlags & 0x803L) != 0L && eventHandler != null) {
        channelNameText = eventHandler.channelName;
      }
      if ((dirtyFlags & 0x821L) != 0L && eventHandler != null) {
        infoRowVisibility = eventHandler.getDescriptionVisibility();
      } else {
        infoRowVisibility = 0;
      }
    } else {
      titleEllipsize = null;
      dateText = null;
      titleText = null;
      channelNameText = null;
      iconRightRes = 0;
      iconLeftRes = 0;
      containerRowVisibility = 0;
      infoRowVisibility = 0;
      viewDirection = 0;
      maxLines = 0;
    }
    // Set only on the full-rebind bit, because handleClick reads mEventHandler itself at click
    // time.
    if ((dirtyFlags & 0x800L) != 0L) {
      iconLeft.setOnClickListener(titleClickListener);
      iconRight.setOnClickListener(shareClickListener);
      rotatableContainer.setOnClickListener(menuClickListener);
      closeIcon.setOnClickListener(thumbClickListener);
      bottomDivider.setOnClickListener(playClickListener);
    }
    if ((dirtyFlags & 0x809L) != 0L) {
      BindingAdapters.setImageRes(iconLeft, iconLeftRes);
    }
    if ((dirtyFlags & 0x811L) != 0L) {
      BindingAdapters.setImageRes(iconRight, iconRightRes);
    }
    if ((dirtyFlags & 0x841L) != 0L) {
      titleView.setEllipsize(titleEllipsize);
    }
    if ((dirtyFlags & 0x881L) != 0L) {
      titleView.setMaxLines(maxLines);
    }
    if ((dirtyFlags & 0xb01L) != 0L) {
      BindingAdapters.setTextWithLinks(titleView, titleText, dateText);
    }
    if ((dirtyFlags & 0x803L) != 0L) {
      // countView gets only the channel name; the resource and attribute arguments are 0 here.
      BindingAdapters.setTextWithArgs(countView, channelNameText, null, 0, 0, 0);
    }
    if ((dirtyFlags & 0xc01L) != 0L) {
      rotatableContainer.setViewDirection(viewDirection);
    }
    if ((dirtyFlags & 0x805L) != 0L) {
      // Id 92 (0x4) updates containerRow and id 26 (0x20) updates infoRow, each on its own.
      containerRow.setVisibility(containerRowVisibility);
    }
    if ((dirtyFlags & 0x821L) != 0L) {
      infoRow.setVisibility(infoRowVisibility);
    }
  }

  /**
   * Requests a full rebind by setting only bit 0x800, then calls requestRebind.
   */
  @Override
  public final void invalidateAll() {
    synchronized (this) {
      // Assigning replaces the constructor-time -1 and any pending bits; nothing is lost because
      // every mask in executeBindings tests 0x800.
      mDirtyFlags = 0b100000000000;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      // True whenever a bit is set, so before the first pass it reports the 0x800 from
      // invalidateAll.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }
}
