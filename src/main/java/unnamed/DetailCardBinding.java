/*
 * Binds an ItemModel to a card row with an image, separator, title, subtitle, action button and
 * icon, and turns clicks on the row and image into calls on the item's listeners. setVariable and
 * onFieldChange only record which parts are stale, as bits in mDirtyFlags, and ask for a rebind.
 * executeBindings later takes and clears those bits, reads just the item properties whose bits are
 * set and pushes them to the views. Each click listener is an adapter built with a source id that
 * routes back into handleClick, and the long-click adapter routes into handleLongClick. The
 * container, image, separator and item field come from FrameImageBinding.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import com.cyretra.ytb.R;

/**
 * Implements both click handler interfaces itself, so one instance serves every listener it
 * creates.
 */
public final class DetailCardBinding extends FrameImageBinding implements ClickListenerAdapter.ClickHandler, LongClickListenerAdapter.LongClickHandler {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps the container's id to slot 7 so mapBindings finds that view by id; the other slots are
   * filled from binding tags, and each index matches a cast in the private constructor.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.container, 7);
  }
  // views
  private final RelativeLayout rootLayout;
  private final AppCompatTextView titleView;
  private final AppCompatTextView subtitleView;
  private final AppCompatButton actionButton;
  private final AppCompatImageView iconView;
  // listeners
  private final View.OnClickListener buttonClickListener;
    /**
     * Kept as fields so executeBindings attaches the same objects on every full rebind; the
     * numbers given to the adapters are the source ids the handlers switch on: 1 root, 2 long
     * click, 3 image, 4 button, 5 icon.
     */
    private final View.OnLongClickListener rootLongClickListener;

    private final View.OnClickListener iconClickListener;
    private final View.OnClickListener titleClickListener;
    private final View.OnClickListener rootClickListener;

  public DetailCardBinding(DataBindingComponent bindingComponent, View root) {
    // Asks mapBindings for 8 slots, indices 0 to 7, one for each view the private constructor
    // reads.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private DetailCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root
        , (FrameLayout) bindings[7]
        , (AppCompatImageView) bindings[1]
        , (View) bindings[6]
        );
    // Clears the binding markers that mapBindings used to locate each view; setRootTag then links
    // the root view to this binding.
    this.imageView.setTag(null);
    this.separatorView.setTag(null);
    this.rootLayout = (RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.titleView = (AppCompatTextView) bindings[2];
    this.titleView.setTag(null);
    this.subtitleView = (AppCompatTextView) bindings[3];
    this.subtitleView.setTag(null);
    this.actionButton = (AppCompatButton) bindings[4];
    this.actionButton.setTag(null);
    this.iconView = (AppCompatImageView) bindings[5];
    this.iconView.setTag(null);
    setRootTag(root);
    // listeners
    this.buttonClickListener = new ClickListenerAdapter(this, 4);
    this.rootLongClickListener = new LongClickListenerAdapter(this, 2);
    this.iconClickListener = new ClickListenerAdapter(this, 5);
    this.titleClickListener = new ClickListenerAdapter(this, 3);
    this.rootClickListener = new ClickListenerAdapter(this, 1);
    // Schedules the first bind, so the views are filled even before any item is set.
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      // 0x100000 sits above the 20 property bits; every group mask in executeBindings includes it,
      // so a full invalidate refreshes all views, and it alone reattaches the fixed listeners.
      mDirtyFlags = 0x100000L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      // Any set bit means executeBindings still has work to do.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  // binds the item variable
  @Override
  public final boolean setVariable(int variableId, Object variable) {
    // Any other variable id is refused with false and leaves the binding untouched.
    if (variableId != BR.model) {
        return false;
    }
    ItemModel item = (ItemModel) variable;
  // Observing the new item as local field 0 replaces the old registration, so only this item's
  // property changes reach onFieldChange.
  updateRegistration(0, item);
    this.item = item;
    synchronized(this) {
      // Bit 0x1 is in every group mask, so swapping the item recomputes every view on the next
      // pass.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(90);
    super.requestRebind();
    return true;
  }

  // field change callback; only local field 0 (the item) is observed
  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Any other local field is not observed here and returns false without marking anything.
    if (localFieldId != 0) {
      return false;
    }
    return onChangeItem(fieldId);
  }
  private boolean onChangeItem(int fieldId) {
    // Id 0 reports a change to the whole item, so it sets 0x1 just like a new item and marks every
    // group.
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    else if (fieldId == 62) {
      synchronized (this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    else if (fieldId == 65) {
      synchronized (this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    else if (fieldId == 22) {
      synchronized (this) {
        mDirtyFlags |= 0x8L;
      }
      return true;
    }
    else if (fieldId == 31) {
      synchronized (this) {
        mDirtyFlags |= 0x10L;
      }
      return true;
    }
    else if (fieldId == 89) {
      synchronized (this) {
        mDirtyFlags |= 0x20L;
      }
      return true;
    }
    else if (fieldId == 69) {
      synchronized (this) {
        mDirtyFlags |= 0x40L;
      }
      return true;
    }
    else if (fieldId == 105) {
      synchronized (this) {
        mDirtyFlags |= 0x80L;
      }
      return true;
    }
    else if (fieldId == 41) {
      synchronized (this) {
        mDirtyFlags |= 0x100L;
      }
      return true;
    }
    else if (fieldId == 74) {
      synchronized (this) {
        mDirtyFlags |= 0x200L;
      }
      return true;
    }
    else if (fieldId == 25) {
      synchronized (this) {
        mDirtyFlags |= 0x400L;
      }
      return true;
    }
    else if (fieldId == 24) {
      synchronized (this) {
        mDirtyFlags |= 0x800L;
      }
      return true;
    }
    else if (fieldId == 96) {
      synchronized (this) {
        mDirtyFlags |= 0x1000L;
      }
      return true;
    }
    else if (fieldId == 86) {
      synchronized (this) {
        mDirtyFlags |= 0x2000L;
      }
      return true;
    }
    else if (fieldId == 82) {
      synchronized (this) {
        mDirtyFlags |= 0x4000L;
      }
      return true;
    }
    else if (fieldId == 81) {
      synchronized (this) {
        mDirtyFlags |= 0x8000L;
      }
      return true;
    }
    else if (fieldId == 33) {
      synchronized (this) {
        mDirtyFlags |= 0x10000L;
      }
      return true;
    }
    else if (fieldId == 14) {
      synchronized (this) {
        mDirtyFlags |= 0x20000L;
      }
      return true;
    }
    else if (fieldId == 104) {
      synchronized (this) {
        mDirtyFlags |= 0x40000L;
      }
      return true;
    }
    else if (fieldId == 109) {
      synchronized (this) {
        mDirtyFlags |= 0x80000L;
      }
      return true;
    }
    // Unknown property ids return false and mark nothing.
    return false;
  }

  @Override
  public final void executeBindings() {
    // The flags are read and reset under the lock, so a change that arrives while the views are
    // being updated sets fresh bits and causes another pass instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
        ItemModel item = this.item;
    // When the item is null these defaults are what reach the views: 0 equals View.VISIBLE so
    // every view stays shown, texts become null and the root alpha becomes 0f.
    int subtitleStartDrawable = 0;
    int subtitleEndDrawable = 0;
    int titleMaxLines = 0;
    int titleStyle = 0;
    int buttonVisibility = 0;
    int iconViewVisibility = 0;
    int imageVisibility = 0;
    int buttonTextColor = 0;
    int imageDefaultRes = 0;
    boolean imageRounded = false;
    Object image = null;
    int subtitleMaxLines = 0;
    String buttonText = null;
    float rootAlpha = 0f;
    int iconRes = 0;
    String title = null;
    int subtitleVisibility = 0;
    String subtitle = null;
    int separatorVisibility = 0;
    boolean actionListenerNotNull = false;
    boolean listenerNotNull = false;

    // 0x1fffff covers all 21 bits, so any stale part leads into the reads below.
    if ((dirtyFlags & 0x1fffffL) != 0) {


        // Each guard uses the same mask as the view update that consumes its value; 0x103001 here
        // combines a new item (0x1), ids 96 (0x1000) and 86 (0x2000), and the full bit.
        if (((dirtyFlags & 0x103001L) != 0) && item != null) {
          subtitleStartDrawable = item.spanCount;
          subtitleEndDrawable = item.width;
        }
        if (((dirtyFlags & 0x100041L) != 0) && item != null) {
          titleMaxLines = item.minCount;
        }
        if (((dirtyFlags & 0x100101L) != 0) && item != null) {
          titleStyle = item.titleStyle;
        }
        // The button is hidden when CommonUtils.isNotNullOrEmpty(buttonText) is false.
        if (((dirtyFlags & 0x110001L) != 0) && item != null && !CommonUtils.isNotNullOrEmpty(item.label)) {
          buttonVisibility = View.GONE;
        }
        // A viewType of 0 hides the icon, and the same field is the resource later given to
        // setImageRes.
        if (((dirtyFlags & 0x120001L) != 0) && item != null && item.viewType == 0) {
          iconViewVisibility = View.GONE;
        }
        // No tag hides the image; the tag is also the source loaded below, read under a different
        // mask.
        if (((dirtyFlags & 0x100005L) != 0) && item != null && item.tag == null) {
          imageVisibility = View.GONE;
        }
        if (((dirtyFlags & 0x108001L) != 0) && item != null) {
          buttonTextColor = item.gravity;
        }
        // Three properties feed one loadImage call, so a change to any of ids 22, 31 or 89 reloads
        // the image with its source, default resource and rounding all read again.
        if (((dirtyFlags & 0x100039L) != 0) && item != null) {
          imageDefaultRes = item.priority;
          imageRounded = item.enabled;
          image = item.tag;
        }
        if (((dirtyFlags & 0x100201L) != 0) && item != null) {
          subtitleMaxLines = item.maxCount;
        }
        if (((dirtyFlags & 0x104001L) != 0) && item != null) {
          buttonText = item.label;
        }
        // A selected item dims the row to 0.45 alpha; otherwise it is fully opaque at 1.
        if (((dirtyFlags & 0x100003L) != 0) && item != null) {
            if (item.selected) {
                rootAlpha = 0.45f;
            }
            else {
                rootAlpha = 1f;
            }
        }
        if (((dirtyFlags & 0x140001L) != 0) && item != null) {
          iconRes = item.viewType;
        }
        if (((dirtyFlags & 0x100081L) != 0) && item != null) {
          title = item.title;
        }
        if (((dirtyFlags & 0x100801L) != 0) && item != null && !CommonUtils.isNotNullOrEmpty(item.subtitle)) {
          subtitleVisibility = View.GONE;
        }
        if (((dirtyFlags & 0x100401L) != 0) && item != null) {
          subtitle = item.subtitle;
        }
        if (((dirtyFlags & 0x180001L) != 0) && item != null && !item.visible) {
          separatorVisibility = View.GONE;
        }
        // These two flags use only 0x1 and the full bit, so only a new item, id 0 or a full
        // invalidate refreshes which listeners are present.
        if (((dirtyFlags & 0x100001L) != 0) && item != null) {
          actionListenerNotNull = item.actionListener != null;
          listenerNotNull = item.callback != null;
        }
    }
    // The listener objects never change, so they are attached only on a full invalidate; the image
    // gets source 3 and the root its long-click adapter.
    if ((dirtyFlags & 0x100000L) != 0) {

        this.imageView.setOnClickListener(titleClickListener);
        this.rootLayout.setOnLongClickListener(rootLongClickListener);
    }
    if ((dirtyFlags & 0x100005L) != 0) {

        this.imageView.setVisibility(imageVisibility);
    }
    if ((dirtyFlags & 0x100039L) != 0) {

        // Passes the item's tag as the source, its priority as the default resource and its
        // enabled flag as the rounding switch.
        BindingAdapters.loadImage(this.imageView, image, null, null, null, imageDefaultRes, imageRounded, false, null);
    }
    if ((dirtyFlags & 0x180001L) != 0) {

        this.separatorView.setVisibility(separatorVisibility);
    }
    // View.setAlpha needs API 11, so older platform builds skip the dimming.
    if ((dirtyFlags & 0x100003L) != 0 && ViewDataBinding.getBuildSdkInt() >= 11) {

            this.rootLayout.setAlpha(rootAlpha);
    }
    if ((dirtyFlags & 0x100001L) != 0) {

        // The root is clickable only when the item has an actionListener; the button and icon are
        // enabled and clickable only when it has a callback.
        ViewBindingAdapter.setOnClick(this.rootLayout, rootClickListener, actionListenerNotNull);
            this.actionButton.setEnabled(listenerNotNull);
        ViewBindingAdapter.setOnClick(this.actionButton, buttonClickListener, listenerNotNull);
            this.iconView.setEnabled(listenerNotNull);
        ViewBindingAdapter.setOnClick(this.iconView, iconClickListener, listenerNotNull);
    }
    if ((dirtyFlags & 0x100041L) != 0) {

        this.titleView.setMaxLines(titleMaxLines);
    }
    if ((dirtyFlags & 0x100081L) != 0) {

        TextViewBindingAdapter.setText(this.titleView, title);
    }
    if ((dirtyFlags & 0x100101L) != 0) {

        BindingAdapters.bindTextStyle(this.titleView, titleStyle, 0);
    }
    if ((dirtyFlags & 0x100201L) != 0) {

        this.subtitleView.setMaxLines(subtitleMaxLines);
    }
    if ((dirtyFlags & 0x100401L) != 0) {

        TextViewBindingAdapter.setText(this.subtitleView, subtitle);
    }
    if ((dirtyFlags & 0x100801L) != 0) {

        this.subtitleView.setVisibility(subtitleVisibility);
    }
    if ((dirtyFlags & 0x103001L) != 0) {

        // Both drawables are set together because they share mask 0x103001, even when only one of
        // ids 96 and 86 changed.
        BindingAdapters.bindTextDrawables(this.subtitleView, subtitleStartDrawable, subtitleEndDrawable);
    }
    if ((dirtyFlags & 0x104001L) != 0) {

        TextViewBindingAdapter.setText(this.actionButton, buttonText);
    }
    if ((dirtyFlags & 0x108001L) != 0) {

        this.actionButton.setTextColor(buttonTextColor);
    }
    if ((dirtyFlags & 0x110001L) != 0) {

        this.actionButton.setVisibility(buttonVisibility);
    }
    if ((dirtyFlags & 0x120001L) != 0) {

        this.iconView.setVisibility(iconViewVisibility);
    }
    if ((dirtyFlags & 0x140001L) != 0) {

        BindingAdapters.setImageRes(this.iconView, iconRes);
    }
  }
  @Override
  public final void handleClick(int sourceId, View callbackArg_0) {
        // The item is read when the click happens, so a click goes to whichever item is bound at
        // that moment.
        ItemModel item = this.item;
    // item != null
    boolean itemJavaLangObjectNull = false;



    // sources 4 (button) and 5 (icon) trigger no action
    switch(sourceId) {
      // Source 1, the row itself, calls onPrimaryAction with the clicked view.
      case 1: {
        // item != null
        itemJavaLangObjectNull = (item) != (null);
        if (itemJavaLangObjectNull && item.actionListener != null) {




          item.actionListener.onPrimaryAction(item, callbackArg_0);
        }
        break;
      }
      // Source 3 is attached to the image and calls onSecondaryAction with imageView as the view.
      case 3: {
        // item != null
        itemJavaLangObjectNull = (item) != (null);
        if (itemJavaLangObjectNull && item.actionListener != null) {




          item.actionListener.onSecondaryAction(item, imageView);
        }
        break;
      }
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Returns true only when an item is bound, its clickListener is set and that listener's
     * onClick returns true; otherwise false, so the long press counts as not consumed.
     */
    @Override
    public final boolean handleLongClick(View callbackArg_0) {
        // item != null
        boolean item1JavaLangObjectNull = false;
        // item != null
        boolean item2JavaLangObjectNull = false;
        // item != null && item.longClickListener != null
        boolean itemJavaLangObjectNullItemClickListenerJavaLangObjectNull = false;
        // item.longClickListener != null
        boolean itemClickListenerJavaLangObjectNull = false;
        // item
        ItemModel item = this.item;
        // item != null && item.longClickListener != null && item.longClickListener.onLongClick(item, callbackArg_0)
        boolean itemJavaLangObjectNullItemClickListenerJavaLangObjectNullItemClickListenerOnLongClickItemCallbackArg_0 = false;
        // item.longClickListener.onLongClick(item, callbackArg_0)
        boolean itemClickListenerOnLongClickItemCallbackArg_0 = false;


        item2JavaLangObjectNull = (item) != (null);
        item1JavaLangObjectNull = item2JavaLangObjectNull;
        itemJavaLangObjectNullItemClickListenerJavaLangObjectNull = (item1JavaLangObjectNull) && ((item).clickListener != null);
        if (itemJavaLangObjectNullItemClickListenerJavaLangObjectNull) {
            itemClickListenerJavaLangObjectNull = (item.clickListener) != (null);
            itemJavaLangObjectNullItemClickListenerJavaLangObjectNullItemClickListenerOnLongClickItemCallbackArg_0 = (itemClickListenerJavaLangObjectNull) && ((item.clickListener).onClick(item, callbackArg_0));
            itemClickListenerOnLongClickItemCallbackArg_0 = itemJavaLangObjectNullItemClickListenerJavaLangObjectNullItemClickListenerOnLongClickItemCallbackArg_0;
        }
        return itemClickListenerOnLongClickItemCallbackArg_0;
    }
}
