/*
 * Binds a FeatureChannelItem to a card showing its channel's thumbnail and title, and forwards
 * card clicks to the item's listener with that channel. setVariable and onChangeModel mark bits in
 * mDirtyFlags, and executeBindings takes and clears them and updates only the views whose masks
 * match. The card, image, frame, title and model field come from CardItemBaseBinding.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.card.MaterialCardView;
import com.cyretra.ytb.base.ui.components.FixedAspectRatioFrameLayout;
import com.cyretra.ytb.R;

public final class MediaCardBinding extends CardItemBaseBinding implements ClickListenerAdapter.ClickHandler {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Slot 3 holds the aspect-ratio frame, found by its id and passed to super.
    sViewsWithIds.put(R.id.image_view, 3);
  }
  // listeners
  private final View.OnClickListener clickListener;

  public MediaCardBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private MediaCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root
        , (MaterialCardView) bindings[0]
        , (AppCompatImageView) bindings[1]
        , (FixedAspectRatioFrameLayout) bindings[3]
        , (AppCompatTextView) bindings[2]
        );
    this.cardView.setTag(null);
    this.imageView.setTag(null);
    this.titleText.setTag(null);
    setRootTag(root);
    // listeners
    clickListener = new ClickListenerAdapter(this, 1);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      // 0x8 is the full-refresh bit above the three model bits; every view mask includes it.
      mDirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  // binds the model variable
  @Override
  public final boolean setVariable(int variableId, Object variable) {
    if (variableId != BR.model) {
        return false;
    }
    FeatureChannelItem model = (FeatureChannelItem) variable;
    // Registers the model as local field 0 so its property changes reach onFieldChange.
    updateRegistration(0, model);
    this.mDataItem = model;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(90);
    super.requestRebind();
    return true;
  }

  // field change callback; only local field 0 (the model) is observed
  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    if (localFieldId != 0) {
      return false;
    }
    return onChangeModel(fieldId);
  }
  private boolean onChangeModel(int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    else if (fieldId == 71) {
      synchronized (this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    else if (fieldId == 55) {
      synchronized (this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    String modelImage = null;
    String modelTitle = null;
        FeatureChannelItem model = mDataItem;
    boolean modelNotNull = false;


    modelNotNull = (model) != (null);
    if ((dirtyFlags & 0xfL) != 0) {



        // A null model or channel leaves the image source null, and that null is still passed to
        // loadImage.
        if (((dirtyFlags & 0xbL) != 0) && modelNotNull && model.channel != null) {
          // read model.channel.image
          modelImage = model.channel.highThumbnail;
        }
        if (((dirtyFlags & 0xdL) != 0) && modelNotNull && model.channel != null) {
          // read model.channel.title
          modelTitle = model.channel.title;
        }
    }
    if ((dirtyFlags & 0x8L) != 0) {

        // The listener object never changes, so it is attached only on a full refresh.
        this.cardView.setOnClickListener(clickListener);
    }
    if ((dirtyFlags & 0xbL) != 0) {

        // Loads highThumbnail with no default resource, no rounding and true as the eighth
        // argument.
        BindingAdapters.loadImage(this.imageView, modelImage, null, null, null, 0, false, true, null);
    }
    if ((dirtyFlags & 0xdL) != 0) {

        TextViewBindingAdapter.setText(this.titleText, modelTitle);
    }
  }
  @Override
  public final void handleClick(int sourceId, View callbackArg_0) {
  // model != null
  boolean modelJavaLangObjectNull = false;
            FeatureChannelItem model = mDataItem;



    // sourceId is not checked because the card is the only click source here; a null channel is
    // still passed on.
    modelJavaLangObjectNull = (model) != (null);
    if (modelJavaLangObjectNull && model.listener != null) {




        model.listener.onChannelClick(model.channel);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
