/*
 * Base binding for a dialog layout with an icon, a message, and positive and negative buttons. It
 * exposes those views as final fields and keeps a ChannelStatsPresenter2.ComponentHolder in
 * mHandler for subclasses. The 1 passed to ViewDataBinding is the number of observable objects the
 * binding can register. UpdateDialogBinding uses that single slot for its handler.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class DialogButtonsBinding extends ViewDataBinding {
  public final androidx.appcompat.widget.AppCompatTextView messageView;
  public final com.google.android.material.button.MaterialButton negativeButton;
  public final androidx.appcompat.widget.AppCompatImageView iconView;
  public final com.google.android.material.button.MaterialButton positiveButton;
  protected ChannelStatsPresenter2.ComponentHolder mHandler;

  protected DialogButtonsBinding(Object _bindingComponent,
      View _root, androidx.appcompat.widget.AppCompatTextView messageView,
      com.google.android.material.button.MaterialButton negativeButton,
      androidx.appcompat.widget.AppCompatImageView iconView,
      com.google.android.material.button.MaterialButton positiveButton) {
    super(_bindingComponent, _root, 1);
    this.messageView = messageView;
    this.negativeButton = negativeButton;
    this.iconView = iconView;
    this.positiveButton = positiveButton;
  }
}
