/*
 * Presenter for the share screen that binds an empty observable holder as the model variable once
 * the binding exists. Activity results go straight to the base class.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.BaseObservable;
import androidx.databinding.ViewDataBinding;

public final class SharePresenter extends BasePresenter<SharePhotoView>
{
    /**
     * Created in onViewCreated and null until then.
     */
    private ComponentHolder component;

    public SharePresenter()
    {
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent)
    {
        super.onActivityResult(requestCode, resultCode, intent);
    }

    @Override
    public final void onViewCreated(Bundle arguments, Bundle savedInstanceState)
    {
        // The component must exist before onBindingCreated runs; if the binding arrives first, setVariable
        // receives null.
        super.onViewCreated(arguments, savedInstanceState);
        component = new ComponentHolder();
    }

    @Override
    public final <D extends ViewDataBinding> void onBindingCreated(D viewdatabinding)
    {
        super.onBindingCreated(viewdatabinding);
        viewdatabinding.setVariable(BR.model, component);
    }

    /**
     * Holds no state, so the layout's model variable is non-null but exposes nothing.
     */
    public final class ComponentHolder extends BaseObservable
    {

        public ComponentHolder()
        {
        }
    }
}
