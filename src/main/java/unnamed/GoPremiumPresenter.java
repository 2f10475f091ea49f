/*
 * Presenter for a premium page. It holds a model with five index-aligned icon, title and
 * description resources plus the selected position, takes the position from the second bundle in
 * onViewCreated, and binds the model as the layout's model variable.
 */
package unnamed;

import android.os.Bundle;

import androidx.databinding.BaseObservable;
import androidx.databinding.ViewDataBinding;
import com.cyretra.ytb.R;

public final class GoPremiumPresenter extends BasePresenter<GoPremiumView> {
    private final PremiumPageModel state;

    /**
     * bindPresenter runs before state is assigned, so during that call the model is still null.
     */
    public GoPremiumPresenter(GoPremiumView host) {
        this.view = host;
        host.bindPresenter(this);
        this.state = new PremiumPageModel();
    }

    @Override
    public final void onViewDestroyed() {
        super.onViewDestroyed();
    }

    @Override
    public final void onViewCreated(Bundle bundle, Bundle bundle2) {
        super.onViewCreated(bundle, bundle2);
        if (bundle2 != null) {
            // getInt returns 0 when the key is absent, which selects the first page.
            int i = bundle2.getInt("position");
            PremiumPageModel resultsModel = this.state;
            if (resultsModel.position != i) {
                // Stored without a property change notification.
                resultsModel.position = i;
            }
        }
    }

    @Override
    public final <D extends ViewDataBinding> void onBindingCreated(D d) {
        super.onBindingCreated(d);
        d.setVariable(BR.model, this.state);
    }

    public final class PremiumPageModel extends BaseObservable {

        /**
         * The three arrays are index-aligned: for example, index 2 pairs the pause-circle icon
         * with premium_page_title_3 and premium_page_desc_3.
         */
        public int[] iconResIds;
        public int[] titleResIds;
        public int[] descriptionResIds;
        public int position;

        public PremiumPageModel() {
            this.iconResIds = new int[]{
                    R.drawable.rounded_monetization_on_black_24dp,
                    R.drawable.stat_notify_error,
                    R.drawable.rounded_pause_circle_outline_black_24dp,
                    R.drawable.stat_notify_sync,
                    R.drawable.ic_settings_white_48dp,
            };
            this.titleResIds = new int[]{
                    R.string.premium_page_title_1,
                    R.string.premium_page_title_2,
                    R.string.premium_page_title_3,
                    R.string.premium_page_title_4,
                    R.string.premium_page_title_5,
            };
            this.descriptionResIds = new int[]{
                    R.string.premium_page_desc_1,
                    R.string.premium_page_desc_2,
                    R.string.premium_page_desc_3,
                    R.string.premium_page_desc_4,
                    R.string.premium_page_desc_5,
            };
        }
    }
}
