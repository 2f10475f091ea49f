/*
 * Inflates a fragment's layout through data binding, keeps the binding, and hands it to the
 * onBindingCreated hook before returning its root as the fragment view. onCreateView is final, so
 * subclasses adjust view creation only through createView and onBindingCreated.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class BaseDataBindingFragment<T extends ViewDataBinding>
   extends BaseFragment
{
   public T binding;

   public abstract int getLayoutResId();

   @Override
   protected View createView( LayoutInflater inflater, ViewGroup container, Bundle savedInstState )
   {
      // attachToParent is false because the fragment manager adds the returned root to the
      // container itself.
      binding = DataBindingUtil.inflate(
         inflater,
         getLayoutResId(),
         container,
         false
      );
      final View mainView = binding.getRoot();
      onBindingCreated( binding );
      return mainView;
   }

   @Override
   public final View onCreateView(
      LayoutInflater inflater,
      ViewGroup container,
      Bundle savedInstanceState
   )
   {
      return super.onCreateView( inflater, container, savedInstanceState );
   }

   protected void onBindingCreated( T binding )
   {
   }
}
