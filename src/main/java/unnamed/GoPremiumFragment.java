/*
 * Fragment for one premium page. newInstance stores the page position in its arguments, the layout
 * comes from getLayoutResId, and createPresenter makes a GoPremiumPresenter that registers itself
 * back through bindPresenter. The hosting Context is held as PremiumHost only between attach and
 * detach.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cyretra.ytb.R;

public final class GoPremiumFragment extends BaseMvpFragment implements GoPremiumView {
    private PremiumHost host;

    /**
     * The key "position" matches the one GoPremiumPresenter reads in onViewCreated.
     */
    public static GoPremiumFragment newInstance(int i) {
        Bundle bundle = new Bundle();
        GoPremiumFragment fragment = new GoPremiumFragment();
        bundle.putInt("position", i);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    public final View createView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        return super.createView(inflater, viewGroup, bundle);
    }

    @Override
    public final String getTitle() {
        return "GoPremiumPage";
    }

    @Override
    public final int getLayoutResId() {
        return R.layout.fragment_premium_page;
    }

    @Override
    public final void onDetach() {
        this.host = null;
        super.onDetach();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException when the hosting Context does not implement PremiumHost.
        this.host = (PremiumHost) context;
    }

    @Override
    public final LifecycleView createPresenter(Context context) {
        // The presenter's constructor calls bindPresenter on this fragment, so presenter is
        // already set when this returns.
        return new GoPremiumPresenter(this);
    }

    @Override
    public final void bindPresenter(GoPremiumPresenter presenter) {
        this.presenter = presenter;
    }
}
