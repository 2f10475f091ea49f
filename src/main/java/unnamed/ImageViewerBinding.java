/*
 * Abstract binding holder for a layout with a back button, an RtlViewPager and a loading
 * ProgressBar; a subclass assigns the views and stores the bound ChannelPresenter.ChannelState in
 * presenter.
 */
package unnamed;

import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.ViewDataBinding;

import com.cyretra.ytb.base.ui.thirdparties.rtlviewpager.RtlViewPager;

public abstract class ImageViewerBinding extends ViewDataBinding {
    public final AppCompatImageButton backButton;
    public final RtlViewPager imagePager;
    public final ProgressBar loadingBar;
    protected ChannelPresenter.ChannelState presenter;

    protected ImageViewerBinding(Object _bindingComponent, View _root
            , AppCompatImageButton backButton, RtlViewPager imagePager, ProgressBar loadingBar) {
        // One observable slot, kept for the presenter.
        super(_bindingComponent, _root, 1);
        this.backButton = backButton;
        this.imagePager = imagePager;
        this.loadingBar = loadingBar;
    }

    /**
     * Returns the state last stored by a subclass; it stays null until one is set.
     */
    public final ChannelPresenter.ChannelState getPresenter() {
        return presenter;
    }
}
